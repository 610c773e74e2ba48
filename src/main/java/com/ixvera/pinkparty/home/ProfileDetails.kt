/*
 * Holds one user's profile as a data class, with yes/no flags, counts and times kept as strings,
 * lists for photos, trends and preferences, and two mutable fields for follow and lock state.
 */
package com.ixvera.pinkparty.home

/**
 * Every field has a default except trends_count, so each caller must pass it; is_real starts at
 * "0", and only is_follow and is_lock are var, so they can change after construction.
 */
data class ProfileDetails(
    val id: String? = null,
    val nickname: String? = null,
    val mobile: String? = null,
    val real_name: String? = null,
    val avatar: String? = null,
    val birthday: String? = null,
    val is_finger: String? = null,
    val gender: String? = null,
    val create_time: String? = null,
    val phone: String? = null,
    val is_online: String? = null,
    val age: String? = null,
    val occupation: String? = null,
    val like: String? = null,
    val city: String? = null,
    val user_vip: String? = null,//是否会员
    val is_real: String? = "0",
    val fans_num: String? = null,
    val distance: String? = null,
    val is_like: String? = null, //是否收藏
    val last_time: String? = null,
    val last_online: String? = null,
    val last_online_str: String? = null,
    val user_img: ArrayList<Img>? = null,
    val wechat: String? = null,
    val trends_count: Int,
    val wechat_encrypt: String? = null,
    val means: List<String>? = null,//交友要求
    val interest: List<String>? = null,// 交好领域
    val trends: List<Trend>? = null,
    var is_follow: String = "0",
    var is_lock: Int = 0
)
