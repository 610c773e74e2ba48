/*
 * Holds a single nullable string, moeny, which defaults to null.
 */
package com.ixvera.pinkparty.mine

data class PayUnlockLook(
    var moeny: String? = null
)
