package com.ixvera.housemore.settings.bean

/**
 * A feedback or report type; isSelect is local list state only.
 */
class FeedbackTypeBean {
    var id: String? = null
    var aid: String? = null
    var title: String? = null
    var isSelect: Boolean = false
}
