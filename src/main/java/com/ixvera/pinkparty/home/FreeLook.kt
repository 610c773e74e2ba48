/*
 * Holds one integer free_look value; as a data class it compares by value.
 */
package com.ixvera.pinkparty.home

data class FreeLook(
    var free_look: Int
)
