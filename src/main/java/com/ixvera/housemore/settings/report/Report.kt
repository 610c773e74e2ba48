/*
 * Holds a report's numeric id with an optional title and creation time.
 */
package com.ixvera.housemore.settings.report

data class Report(
    val id: Int,
    val title: String? = null,
    val create_time: String? = null
)
