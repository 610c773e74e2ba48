/*
 * Holds an optional code string that is null when not set.
 */
package com.ixvera.pinkparty.mine

data class SmsCodeResponse(
    val code: String? = null
)
