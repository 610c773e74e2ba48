package com.ixvera.housemore.settings.bean

/**
 * A cancellation reason; isSelected is local list state only.
 */
class ClearReasonBean {
    var aid: String? = null
    var name: String? = null
    var isSelected: Boolean = false
}
