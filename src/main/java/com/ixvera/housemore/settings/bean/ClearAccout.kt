package com.ixvera.housemore.settings.bean

/**
 * State of the account cancellation request: status 1 or 2 means one is pending.
 */
class ClearAccout {
    var status: Int = 0
    var cancel_reason: String? = null
}
