package com.ixvera.housemore.settings.bean

/**
 * One blocked user in the blacklist.
 */
class BlackListBean {
    var user_id: String? = null
    var user_avatar: String? = null
    var user_nickname: String? = null
}
