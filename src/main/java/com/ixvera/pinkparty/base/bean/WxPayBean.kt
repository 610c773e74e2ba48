/*
 * Carries WeChat app-pay parameters read from JSON; the JSON key "package" maps to packageX
 * because package is a reserved word. toPayReq copies the parameters into the SDK's PayReq.
 */
package com.ixvera.pinkparty.base.bean

import com.google.gson.annotations.SerializedName
import com.tencent.mm.opensdk.modelpay.PayReq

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
) {
    fun toPayReq() = PayReq().also {
        it.appId = appid
        it.partnerId = partnerid
        it.prepayId = prepayid
        it.packageValue = packageX
        it.nonceStr = noncestr
        // Concatenation gives a String even when timestamp is null, in which case it becomes the
        // text "null".
        it.timeStamp = "" + timestamp
        it.sign = sign
    }
}
