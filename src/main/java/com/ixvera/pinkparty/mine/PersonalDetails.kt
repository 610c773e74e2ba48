/*
 * Holds one user's profile as a single immutable value whose properties are fixed once it is
 * constructed.
 */
package com.ixvera.pinkparty.mine

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields, even none, and each read needs a null check. As a data class, its equals, hashCode,
 * toString and copy take in all these properties, including the interest list, and copy is the way
 * to get a changed profile.
 */
data class PersonalDetails(
    val id: Long?=null,
    val nickname: String?=null,
    val background_image_id: Int?=null,
    val cover_image_id: Int?=null,
    val avatar: String?=null,
    val imgurl_on_off: String?=null,
    val wechat: String?=null,
    val user_vip: String?=null,
    val real_name: String?=null,
    val userlevel_name: String?=null,
    val mobile: String?=null,
    val user_group: String?=null,
    val source: String?=null,
    val status: String?=null,
    val last_login_ip: String?=null,
    val last_login_time:String?=null,
    val gender: String?=null,
    val email: String?=null,
    val free_look: Long?=null,
    val birthday: String?=null,
    val create_time: String?=null,
    val stature: String?=null, //身高
    val interest: List<Tag>?=null,
    val cover_image: String?=null, //照片
    val background_image: String?=null, //背景
    val introduction: String?=null,
    val interest_text: String?=null,
    val body: String?=null, //体那个
    val occupation: String?=null, //职业
    val weight: String?=null,
    val shengshiqu_province: String?=null,
    val shengshiqu_city: String?=null,
    val shengshiqu_district: String?=null,
    val user_vip_name: String?=null,
    val user_group_name: String?=null,
    val source_name: String?=null,
    val status_name: String?=null,
    val gender_name: String?=null,

    val address_code: String?=null,
    val address: String?=null,
    val address_citycode: String?=null,


)
