/*
 * Holds one invited user's record as plain mutable fields, with no logic of its own.
 */
package com.ixvera.pinkparty.mine.popularize.bean

/**
 * Money and order_num are kept as strings, while counts and ids are ints.
 */
data class PopularizeListBean(
    var create_time:String,
    var inviter_num:Int,//邀请人数
    var is_direct:Int,//是否直接邀请
    var mobile:String,//手机号
    var money:String,
    var order_num:String,//下单数量
    var user_avatar:String,//被邀人头像
    var user_id:Int,
    var user_nickname:String,//被邀人昵称
)
