/*
 * Holds real-name verification data: card number, name, two card image fields, reason and status.
 */
package com.ixvera.pinkparty.home

/**
 * A plain class, so equality is by reference, unlike the data classes beside it.
 */
class RealNameDetails(
    var aid: String? = null,
    var idcard_no: String? = null,
    var name: String? = null,
    var idcard_emblem: String? = null,
    var idcard_portrait: String? = null,
    var reason: String? = null,
    var status: Int? = null,
    var phone:String? = null
)
