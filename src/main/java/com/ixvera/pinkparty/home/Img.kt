package com.ixvera.pinkparty.home

import java.io.Serializable

/**
 * Flags are the strings "1" and "0". By default an image is a flash photo and is not unlocked.
 */
data class Img(
    var imgurl: String? = null,   //缩略图
    var is_shan: String = "1", //是否闪照 1=是 0=否
    var is_show: String = "0", //是否匹配解锁0=否 1=是
    var aid: String? = null //文件id
) : Serializable
