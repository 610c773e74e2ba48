/*
 * Holds one record in twelve mutable, non-null String properties, with data-class equality,
 * hashCode, toString and copy.
 */
package com.ixvera.pinkparty.msg.bean

data class MsgBean(
    var aid: String,
    var content: String,
    var create_time: String,
    var title: String,
    var type: String,
    var user_avatar: String,
    var user_id: String,
    var user_mobile: String,
    var user_nickname: String,
    var to_user_id:String,
    var to_nickname:String,
    var introduction:String
)
