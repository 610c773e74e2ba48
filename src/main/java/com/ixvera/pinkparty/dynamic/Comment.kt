package com.ixvera.pinkparty.dynamic

import java.util.ArrayList

/**
 * 评论数据类
 */

data class Comment(
    var aid: String? = null,//评论  Id
    var circle_tz_sn: String? = null,//动态  Id
    var pid: String? = null,//0表示一级 2,3以上表示 回复二级  ID
    var content: String? = null,//评论  内容
    var c_totle: String? = null,//评论  总数
    var province: String? = null,//省份
    var ip: String? = null,//ip
    var create_time: String? = null,//创建时间
    var user_id: String? = null,//用户  Id
    var circle_id: String? = null,//动态  Id


    var child: ArrayList<Comment>? = null,
    var avatar: String? = null,
    var nickname: String? = null
)
