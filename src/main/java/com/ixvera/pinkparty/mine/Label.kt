/*
 * Serializable wrapper around an optional Tag list that defaults to null.
 */
package com.ixvera.pinkparty.mine

import java.io.Serializable

data class Label(
    var list: ArrayList<Tag>? = null
) : Serializable {

}
