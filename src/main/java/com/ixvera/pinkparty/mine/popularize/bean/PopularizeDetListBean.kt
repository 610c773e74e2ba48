package com.ixvera.pinkparty.mine.popularize.bean

//用户流水
data class PopularizeDetListBean(
    var change_money:String,
    var change_type:Int,
    var create_time:String,
    var money_type:Int,
    var remark:String,
    var user_avatar:String,
    var user_nickname:String,
    var settle_status:String,//结算状态
    var award_type:String,//奖励类型
    var order_order_money:String,
    var bonus:String,//红包金额
)
