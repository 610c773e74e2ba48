/*
 * Single-callback contract that ShowOneBottomDialog invokes when its confirm button is tapped.
 */
package com.ixvera.pinkparty.base.dialog

interface Listener {
    fun onConfirm()
}
