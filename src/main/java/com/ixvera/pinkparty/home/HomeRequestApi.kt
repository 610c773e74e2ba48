/*
 * Collects the server endpoint paths used by the home screens as compile-time string constants.
 * Each is a relative path starting with /api/m3017/, which presenters such as HomeListPresenter
 * and HomePresenter pass to BaseRequestApi.getUrl to form the request URL.
 */
package com.ixvera.pinkparty.home

import com.ixvera.pinkparty.base.app.BaseRequestApi

/**
 * A singleton object extending BaseRequestApi, though the presenters resolve paths through
 * BaseRequestApi.getUrl rather than through this object. Its members are const val, so their
 * values are inlined into each caller at compile time and a changed path takes effect only after
 * callers are rebuilt. Each path must match the server route exactly, since this object does no
 * mapping or checking.
 */
object HomeRequestApi : BaseRequestApi() {
    /**
     * 首页
     */
    const val URL_HOME_DATA = "/api/m3017/641d48809cecf"

    /**
     * 获取免费查看
     */
    const val URL_GET_FREE_LOOK = "/api/m3017/642bdddcc7c2f"

    /**
     * 消耗免费查看次数
     */
    const val URL_COUNT_FREE_LOOK = "/api/m3017/642fe7140be80"

    /**
     * 获取解锁查看价格
     */
    const val URL_GET_LOCK_MONEY = "/api/m3017/6438c838aef91"

    /**
     * 真人认证中心/实名详情
     */
    const val URL_REAL_NAME_DETAILS = "/api/m3017/637c7e1d7d61e"

    /**
     * 获取个人信息
     */
    const val URL_GET_MINE = "/api/m3017/5c78c4772da97"

    /**
     * 用户资料详情
     */
    const val URL_TA_PROFILE_DETAILS = "/api/m3017/641d587572b8f"

    /**
     * 我的动态举报列表
     */
    const val URL_GET_DYNAMIC_REPORT_LIST = "/api/m3017/642a7ae58d04f"

    /**
     * 举报动态
     */
    const val URL_REPORT_DYNAMIC = "/api/m3017/642a7b8a39508"

    /**
     * 我的用户举报列表
     */
    const val URL_GET_USER_REPORT_LIST = "/api/m3017/641d5de98a4ab"

    /**
     * 拉黑用户
     */
    const val URL_BLACK_USER = "/api/m3017/641d5e75ada63"

    /**
     * 举报用户
     */
    const val URL_REPORT_USER = "/api/m3017/641d5e461bc41"

    /**
     * 提交微信/QQ
     */
    const val URL_SUBMIT_WEIXIN = "/api/m3017/6439157fd81a1"

    /**
     * 上传照片
     */
    const val URL_UPLOAD_PHOTO = "/api/m3017/64365faa88722"

    /**
     * 删除照片
     */
    const val URL_DELETE_PHOTO = "/api/m3017/64390ede2b280"

    /**
     * 删除动态
     */
    const val URL_DELETE_DYNAMIC = "/api/m3017/643fcaff7461c"

    /**
     * 在线状态
     */
    const val URL_ONLINE = "/api/m3017/643a045fba2cc"

    /**
     * 闪图
     */
    const val URL_FLASH = "/api/m3017/6439fdf8d7196"

    /**
     * 设置筛选条件
     */
    const val URL_SUBMIT_FILTER = "/api/m3017/6442432389d8a"

    /**
     * 获取筛选条件
     */
    const val URL_GET_FILTER = "/api/m3017/6442427308dd9"

    /**
     * 提交关注
     */
    const val URL_FOLLOWS = "/api/m3017/642bc0ef6e01d"

    /**
     * 获取是否有发布的名字
     */
    const val URL_GET_IS_RELA_NAME = "/api/m3017/64658ae89cd6d"

    /**
     * 获取聊天配置
     */
    const val URL_GET_IM_CONFIG = "/api/m3017/646ad15a051c9"

    /**
     * 获取贴士内容
     */
    const val URL_GET_IM_TIPS = "/api/m3017/646b24846d731"

    /**
     * 获取app前台推送开关
     */
    const val URL_APP_PUSH_FLAG = "/api/m3017/64d1ef354c6dc"
}
