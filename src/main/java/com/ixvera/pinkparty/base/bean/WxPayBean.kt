package com.ixvera.pinkparty.base.bean

import com.google.gson.annotations.SerializedName

/** WeChat app-pay parameters for a PayReq. */
data class WxPayBean(
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    @SerializedName("package")
    val packageX: String? = null,
    val noncestr: String? = null,
    val timestamp: String? = null,
    val sign: String? = null
)
