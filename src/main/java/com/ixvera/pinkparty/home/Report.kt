/*
 * One report entry; id must be given, while title and create_time default to null.
 */
package com.ixvera.pinkparty.home

data class Report ( val id: Int,
                    val title: String? = null,
                    val create_time:String? = null){}
