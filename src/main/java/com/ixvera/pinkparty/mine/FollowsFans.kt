/*
 * Holds one user profile row. Every field defaults to null except is_follow, which has no default,
 * so each construction must supply it.
 */
package com.ixvera.pinkparty.mine

data class FollowsFans(
    val id: Long? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    val create_time: Long? = null,
    val fans_id: Int? = null,
    val user_id: Long? = null,
    val autograph: String? = null,
    val user_vip: String? = null,
    val is_real: String? = null,
    val gender: String? = null,
    val age: Int? = null,
    val occupation: String? = null,
    val address: String? = null,
    val is_follow: Int,
    val means: ArrayList<String>? = null
)
