/*
 * Holds one managed image: its id, URL, integer cover and background flags, and an optional value
 * awaiting upload; it implements Serializable.
 */
package com.ixvera.pinkparty.mine

import java.io.Serializable

data class ManagerImg(
        var aid: Int,
        var imgurl: String? = null,
        var cover_image_use: Int,//是否为封面图
        var background_image: Int,//是否为背景图
        var waitUploadImg: String? = null//待上传用
) : Serializable
