/*
 * Holds one post's author details, content, media list and counters as a Serializable data value,
 * so Java serialization can write it whole.
 */
package com.ixvera.pinkparty.base.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * user_id, aid, no_com, the three counts and viewType have no defaults and must always be passed;
 * var fields such as like_count and is_like can be changed in place.
 */
data class Dynamic(
        val user_id: String?,
        val aid: String,
        val resources: String?=null,
        val imgs: ArrayList<String>?=null,
        val content: String?=null,
        var type:String?=null,
        var no_com:Int,
        var comment_count:Int,
        val collection_count:Int,
        var like_count:Int,
        val address: String? = null,
        val create_time: String?=null,
        val shipin:String?=null,
        val nikename: String? = null,
        val age: String? = null,
        val gender: String? = "0",
        val last_time: String? = null,
        val avatar: String? = null,
        var is_like: Int = 0,
          var viewType: Int,  //类型 0:图片1:视频
         var city:String?=null
) : Serializable {

}
