/*
 * Holds two required non-null strings, recomm_ratio and recomm_ratio_sec, compared by value.
 */
package com.ixvera.pinkparty.mine

data class RecommRatio(
    var recomm_ratio: String,
    var recomm_ratio_sec: String,
)
