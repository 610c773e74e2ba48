package com.ixvera.housemore.settings

import com.ixvera.pinkparty.base.app.BaseRequestApi

/**
 * Paths relative to the server. Callers turn them into full URLs with BaseRequestApi.getUrl.
 * Several paths share a hash under different prefixes, so check the prefix before reusing one.
 */
object SettingsRequestApi :BaseRequestApi(){
    //检查绑定手机号
    const val CHECK_BIND_MOBILE = "/api/m3017/5f6c915d69d1f"

    /*********密码相关**********/
    //修改密码
    const val URL_MODIFY_PWD = "/api/v1/5f69dfd20a8c5"

    /*********账号密码修改新接口**********/
    //通过旧密码修改
    const val UPDATE_PWD_BY_OLD_PWD = "/api/m3017/5da9ab4c4c7af"

    //1检测手机号是否对应
    const val UPDATE_PWD_CHECK_MOBILE = "/api/m3017/5f6db4db8abcf"

    //2手机号
    const val URL_MODIFY_PWD_PAY = "/api/v1/5f69e1b6a9b68"

    //3设置密码
    const val URL_SET_MODIFY_PWD_PAY = "/api/v1/5f69e0271835d"

    //原手机号验证码
    const val URL_CODE = "/api/m3017/5b5bdc44796e8"

    /**
     * Same hash as UPDATE_PWD_BY_OLD_PWD but under /api/v1, so it is a different endpoint.
     */
    const val URL_CHANGE_PASSWORD = "/api/v1/5da9ab4c4c7af"
    /*********我的 -- 设置 ----- 动态举报 原因展示 **********/
    //动态举报原因展示
    const val URL_REPORT_DYNAMIC = "/api/m3017/642a7b8a39508"
    /**
     * Uses the v1 prefix, unlike the m3017 report paths around it.
     */
    const val URL_GET_TEXT = "/api/v1/5d63befcb25d9"


    /*********我的 -- 设置 ----- 用户举报 原因展示 **********/
    const val URL_REPORT_USER = "/api/m3017/641d5e461bc41"

    /*********我的 -- 设置 ----- 动态举报/用户 类型 **********/
    const val URL_REPORT_TYPE = "/api/v1/62d7c7b21293a"

    //忘记密码
    const val URL_FORGET_PWD = "/api/v1/5caeeba9866aa"

    //忘记密码
    const val UPDATE_PWD_BY_MOBILE = "/api/m3017/5caeeba9866aa"
    //注销账户
    const val URL_ACCOUNT_SUBMIT = "/api/v1/614165343598a"

    //接口地址 - 个人中心 - 设置 - 用户通知设置
    const val URL_GET_NOTIFY = "/api/m3017/643a407fd5a44"

    /**
     * Submits the settings that URL_GET_NOTIFY reads. The two paths differ and must be changed
     * separately.
     */
    const val URL_SUBMIT_NOTIFY = "/api/m3017/643a41024fa8a"

    //绑定手机号
    const val URL_MODIFY_PHONE = "/api/v1/5f6c915d69d1f"

    //意见反馈
    const val URL_FEEDBACK_TO = "/api/v1/5cc3f28296cf0"

    //意见反馈  动态类型接口
    const val URL_REOCDE_DYNAIMC_TYPE = "/api/v1/62d7c7b21293a"

    //意见反馈  用户类型接口
    const val URL_REOCDE_USER_TYPE = "/api/v1/merchant/merchant/label"

    //接口地址 - 个人中心 - 设置 - 意见反馈类型获取
    const val URL_REOCDE_TYPE = "/api/v1/common/feedbackList"

    //接口地址 - 个人中心 - 设置 - 意见反馈提交
    const val URL_REOCDE_DYNAIMC_SUBMIT = "/api/v1/62d7c7cdb2187"

    //接口地址 - 个人中心 - 设置 - 意见反馈提交
    const val URL_REOCDE_MERCHANT_SUBMIT = "/api/v1/merchant/report/report"

    //接口地址 - 个人中心 - 设置 - 关于我们
    const val URL_ABOUT_US = "/api/v1/60d9aaf19f356"

    //接口地址 - 个人中心 - 设置 - 常见问题列表
    const val URL_MERCHANT_CONFIG = "/api/v1/common/getConfig"

    //接口地址 - 个人中心 - 设置 - 常见问题列表 -- 举报提交
    const val URL_REPOTR_TO = "/api/v1/6177ca8142d1c"

    //接口地址 - 个人中心 - 设置 - 常见问题列表 -- 举报动态列表人数
    const val URL_GET_DYNAMIC_REPORT_LIST = "/api/m3017/642a7ae58d04f"

    //接口地址 - 个人中心 - 设置 - 常见问题列表 -- 举报用户列表人数
    const val URL_GET_USER_REPORT_LIST = "/api/m3017/641d5de98a4ab"
    //接口地址  -----    实名认证   提交

    const val URL_SUBMIT_REAL_NAME = "/api/m3017/6434f9ec2d904"
    //接口地址  -----    实名认证   结果

    const val URL_GET_IS_RELA_NAME = "/api/m3017/64658ae89cd6d"



    // 取消账号

    const val ADD_DELETE_ACCOUNT = "/api/m3017/637c4d70d3aa8"

    // 实名认证详情
    const val URL_REAL_NAME_DETAILS = "/api/m3017/637c7e1d7d61e"

    // 协议 (用户注册协议  隐私政策)
    const val URL_AGREEMENT = "/api/m3017/642e2cb564011"

    // 检测升级
    const val URL_CHECK_UPDATE = "/api/m3017/650cf17c3562f"
}
