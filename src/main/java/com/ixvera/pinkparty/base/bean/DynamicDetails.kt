/*
 * Bundles a list of Dynamic posts with a page number and a position in that list, as one
 * Serializable value.
 */
package com.ixvera.pinkparty.base.bean

import java.io.Serializable

class DynamicDetails : Serializable {
    var isOpenPage = true //是否是点击跳转进入的

    /**
     * 当前页
     */
    var currentPage = 0

    /**
     * 当前条目下标(除了第一条是静态条目)
     */
    var currentIndex = 0
    var type = 0 //0默认 1视频
    var currentData: List<Dynamic>? = null

    /**
     * Only type has no default, so every caller must pass it; omitted arguments give the same
     * values as the property initializers.
     */
    constructor(currentPage: Int = 0, currentIndex: Int = 0, currentData: List<Dynamic>? = null, type: Int,openPage: Boolean = true) {
        this.currentPage = currentPage
        this.currentIndex = currentIndex
        this.currentData = currentData
        this.type = type
        this.isOpenPage=openPage
    }
}
