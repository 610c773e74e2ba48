/*
 * Mutable record of real-name data; every field is nullable and defaults to null.
 */
package com.ixvera.pinkparty.dynamic

class RealNameDetails(
    var aid: String? = null,
    var idcard_no: String? = null,
    var name: String? = null,
    var idcard_emblem: String? = null,
    var idcard_portrait: String? = null,
    var reason: String? = null,
    var status: Int? = null,
    var phone: String? = null
)
