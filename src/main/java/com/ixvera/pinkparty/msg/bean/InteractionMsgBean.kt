/*
 * Holds one interaction or follow notification for both adapters, where type selects the label and
 * only video and to_user_id may be null.
 */
package com.ixvera.pinkparty.msg.bean

data class InteractionMsgBean(
    var aid: Int,
    var circle_content: String,
    var circle_id: String,
    var circle_resources: List<String>,
    var content: String,
    var create_time: String,
    var type: String,
    var user_avatar: String,
    var user_mobile: String,
    var user_nickname: String,
    var user_id: String,
    var video: String?,
    var to_user_id:String?
)
