/*
 * Wraps a single mutable free_look integer with no default value.
 */
package com.ixvera.pinkparty.mine

data class FreeLook (
    var free_look : Int
        )
