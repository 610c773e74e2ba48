/*
 * Holds a single nullable string field, moeny, null by default.
 */
package com.ixvera.pinkparty.home

data class PayUnlockLook(
    var moeny: String? = null
)
