/*
 * Holds one entry of the report list passed to loadReportDataComplete.
 */
package com.ixvera.pinkparty.dynamic

data class Report(
    val id: Int,
    val title: String? = null,
    val create_time: String? = null
)
