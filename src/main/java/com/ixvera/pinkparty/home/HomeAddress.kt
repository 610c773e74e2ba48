package com.ixvera.pinkparty.home

import java.io.Serializable

/**
 * A place for the home lists: coordinates and a name (city or place). Kept as JSON in MMKV
 * "home_filter_address" and carried inside HomeFilter, so it is Serializable.
 */
data class HomeAddress(
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    val name: String? = null
) : Serializable
