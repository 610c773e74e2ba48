/*
 * A Serializable tag with a fixed aid, an optional name and create_time, and mutable status and
 * select fields.
 */
package com.ixvera.pinkparty.mine

import java.io.Serializable

data class Tag constructor(
    val aid: Int, val name: String? = null,
    val create_time: String? = null, var status: Int = 0,var select: Boolean = false
) : Serializable
