/*
 * Holds the relative endpoint paths for the dynamic feature; DynamicListPresenter passes them to
 * BaseRequestApi.getUrl to build full request URLs.
 */
package com.ixvera.pinkparty.dynamic

import com.ixvera.pinkparty.base.app.BaseRequestApi

/**
 * As an object, it makes every path a compile-time constant that callers can reach without
 * creating an instance.
 */
object DynamicRequestApi : BaseRequestApi() {

    /**
     * 发布动态
     */
    const val URL_PUSH_DYNAMIC = "/api/m3017/642a4734631d4"

    /**
     * 删除动态
     */
    const val URL_DELETE_DYNAMIC = "/api/m3017/643fcaff7461c"

    /**
     * 获取评论列表
     */
    const val URL_GET_COMMENTS = "/api/m3017/642a436283d68"

    /**
     * 提交评论
     */
    const val URL_SUBMIT_COMMENTS = "/api/m3017/642e20e697f47"

    /**
     * 删除评论
     */
    const val URL_DELETE_COMMENTS = "/api/m3017/642a4451bd05f"

    /**
     * 动态点赞
     */
    const val URL_DYNAMIC_LIKE = "/api/m3017/643938f64314f"


    /**
     * 获取动态列表数据
     */
    const val URL_GET_DYNAMIC_LIST = "/api/m3017/642a42f2b7c83"

    /**
     * 获取举报列表
     */
    const val URL_GET_DYNAMIC_REPORT_LIST = "/api/m3017/642a7ae58d04f"

    /**
     * 举报动态
     */
    const val URL_REPORT_DYNAMIC = "/api/m3017/642a7b8a39508"

    /**
     * 获取用户数据
     */
    const val URL_GET_MINE = "/api/m3017/5c78c4772da97"


    /**
     * 真实姓名
     */
    const val URL_GET_IS_RELA_NAME = "/api/m3017/64658ae89cd6d"
    const val URL_REAL_NAME_DETAILS = "/api/m3017/637c7e1d7d61e"

}
