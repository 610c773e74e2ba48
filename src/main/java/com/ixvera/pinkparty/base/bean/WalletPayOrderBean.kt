package com.ixvera.pinkparty.base.bean

/** A created order, paid afterwards by its order_sn. */
data class WalletPayOrderBean(
    val order_sn: String? = null
)
