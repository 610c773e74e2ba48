/*
 * Carries one user's profile data, with nearly every field a nullable string so that missing
 * values stay null. Flag-like fields such as user_vip, is_real, is_online, is_like and is_follow
 * default to the string "0" rather than a number or boolean.
 */
package com.ixvera.pinkparty.home

import java.util.ArrayList

/**
 * This is not a data class, so equals compares identity. img_num, viewType and type have no
 * defaults and must always be passed.
 */
class Home(
    //原有参数
    var id: String? = null,
    var nickname: String? = null,
    var real_name: String? = null,
    var userlevel_name: String? = null,
    var avatar: String? = null,
    var user_vip: String? = "0",
    var is_real: String? = "0",
    var occupation: String? = null,
    var like:String? = null,
    var distance: String? = null,
    var age: String? = null,
    var userid: String? = null,
    var is_online: String? = "0",
    var is_like: String? = "0",
    var last_time: String? = "0",
    var last_online_str: String? = "",
    var user_img:ArrayList<Img>? = null,
    var img_num: Int?,

    //自定义参数
    var viewType: Int, //0 文字 ，1 图片
    var type: Int?,        //0  女 1 男

    //接口新增字段
    var city : String? = null,      //所在城市
    var cityid : String? = null,    //所在市ID
    var province : String? = null,     //所在省份
    var provinceid : String? = null,  //所在省份ID
    var is_follow : String? = "0",   //是否关注好友
    var mobile : String? = null,     //手机号
    var user_group : String? = null,  //用户组
    var last_login_ip : String? = null,  //最后登录ip
    var last_login_time : String? = null,  //最后登录时间
    var gender : String? = "0",  // 1 男 2 女
    var email : String? = null,  //邮箱
    var birthday : String? = null,  //生日
    var weight : String? = null,  //体重 kg
    var user_vip_name : String? = null,  //会员名称
    var user_group_name : String? = null,   //用户组名称
    var source_name : String? = null,  // 用户身份类型
    var status_name : String? = null, //用户留言状态
    var gender_name : String? = null   //app用户性别
)
