/*
 * Describes one feed post: the poster's name, avatar, age, gender and address, the post text,
 * images and video field, a creation time, like and comment counts, and mutable city and province
 * fields.
 */
package com.ixvera.pinkparty.home

data class Trend(
val aid: String? = null,
/**
 * 用户信息
 */
val nikename: String? = null,
/**
 * 头像字段
 */
val head_img: String? = null,
val avatar: String? = null,
/**
 * 年龄默认 16，性别默认 0
 */
val age: String? = "16", val gender: String? = "0",

/**
 * 地址字段
 */
val address: String? = null,
/**
 * 动态详情字段
 */
val content: String? = null,
val imgs: List<String>? = null,
val shipin: String? = null, val create_time: String? = null,
/**
 * 点赞和评论数
 */
val like_count: Int,
private val is_like: Int,

val comment_count: Int, var city: String? = null, var cityid: String? = null, var province: String? = null, var provinceid: String? = null, var no_com: Int) {
    /**
     * The private is_like value can be read from outside only through this function.
     */
    fun is_like(): Int {
        return is_like
    }

}
