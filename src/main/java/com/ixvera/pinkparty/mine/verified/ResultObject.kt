/*
 * Holds the certifyId carried in AliIdModel's result, null by default.
 */
package com.ixvera.pinkparty.mine.verified

data class ResultObject(
    val certifyId: String? = null,
)
