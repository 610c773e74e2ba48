/*
 * Mutable, value-equal record of one VIP option's prices, days and names.
 */
package com.ixvera.pinkparty.mine.vip.bean

data class VipBean(
    var aid: Int,
    var create_time: Int,
    var day: String,
    var day_money: String,
    var crossed_price: String,
    var money: String,
    var name: String,
    var type: String,
    var type_name: String,
    var isSelect: Boolean = false,
    var is_yong: Int
)
