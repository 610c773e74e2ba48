/*
 * Holds eight mutable, non-null properties; aid is an Int, unlike the String aid in MsgBean.
 */
package com.ixvera.pinkparty.msg.bean

data class SysMsgBean(
    var aid: Int,
    var content: String,
    var create_time: String,
    var title: String,
    var type: String,
    var user_avatar: String,
    var user_mobile: String,
    var user_nickname: String
)
