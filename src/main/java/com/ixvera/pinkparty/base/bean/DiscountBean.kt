package com.ixvera.pinkparty.base.bean

/** A VIP order's discount: yh_money taken off, the_money left to pay. */
data class DiscountBean(
    val yh_money: String = "",
    val the_money: String = ""
)
