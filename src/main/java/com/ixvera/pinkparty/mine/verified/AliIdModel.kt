/*
 * Response holder: result object, message, request ID and code, all nullable and defaulting to
 * null.
 */
package com.ixvera.pinkparty.mine.verified

data class AliIdModel(
    val resultObject: ResultObject? = null,
    val message: String? = null,
    val requestId: String? = null,
    val code: String? = null,
)
