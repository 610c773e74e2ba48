package com.ixvera.housemore.settings.bean

/**
 * A sent feedback as the history lists it; thumb holds the comma-joined image URLs.
 */
class FeedBackItem {
    var type: String? = null
    var body: String? = null
    var thumb: String? = null
    var create_time: String? = null
}
