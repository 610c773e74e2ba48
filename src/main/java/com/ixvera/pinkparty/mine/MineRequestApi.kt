/*
 * Holds relative endpoint paths for this module as compile-time string constants. Each value is
 * only a path: callers pass it to BaseRequestApi.getUrl to get the full address before building a
 * ProRequest, as MinePresenter does with URL_GET_MINE, URL_APP_PUSH_FLAG and URL_UPLOAD_PHOTO.
 * Every path shares the /api/m3017/ prefix followed by its own segment, and each constant carries
 * a comment naming its purpose.
 */
package com.ixvera.pinkparty.mine

import com.ixvera.pinkparty.base.app.BaseRequestApi

/**
 * As an object, these constants are read through MineRequestApi without creating an instance.
 * Because const val values are inlined where they are used, changing a path means rebuilding every
 * module that reads it. A new endpoint is added by declaring another constant here and passing it
 * to getUrl at the call site.
 */
object MineRequestApi : BaseRequestApi() {

    //获取登录信息
    const val URL_GET_MINE = "/api/m3017/5c78c4772da97"

    //手机号登录
    const val URL_LOGIN_PHONE = "/api/m3017/5c78dca45ebc1"

    //账号密码登录
    const val URL_ACCOUNT_PWD_LOGIN = "/api/m3017/5c78dbfd977cf"

    //获取验证码
    const val URL_GET_CODE = "/api/m3017/5b5bdc44796e8"

    //微信登录
    const val URL_WX_LOGIN = "/api/m3017/5d7660a421e69"

    //手机号注册
    const val URL_REGISTER = "/api/m3017/5cad9f63e4f94"

    //忘记密码
    const val URL_FORGET_PWD = "/api/m3017/5caeeba9866aa"

    //一键登录
    const val URL_LOGIN_ONEKEY = "/api/m3017/6440f0bfbe136"

    //获取编辑信息
    const val URL_GET_PERSONAL_INFO = "/api/m3017/6434bc87dcd19"

    //修改编辑信息
    const val URL_MODIFY_PERSONAL_INFO = "/api/m3017/5cb54af125f1c"

    //获取tag标签
    const val URL_GET_TAGS = "/api/m3017/642e1dd7e5a8f"

    //完善资料
    const val URL_COMPLETE_INFO = "/api/m3017/642e687009743"

    //保存在我的相册中
    const val URL_SELLING_INFORMATION = "/api/m3017/6437c73638353"

    //个人详细身材资料
    const val URL_PERSONAL_BODY = "/api/m3017/6436773636eeb"

    //保存信息（埋单定金）
    const val URL_PERSONAL_EMP = "/api/m3017/6436775677b0c"

    //获取支付面对面免费看余额
    const val URL_GET_FREE_LOOK = "/api/m3017/642bdddcc7c2f"

    //支付面对面看免费
    const val URL_COUNT_FREE_LOOK = "/api/m3017/642fe7140be80"

    //获取个人二维码
    const val URL_QR_CODE = "/api/m3017/642bcdd5a6197"

    //app推广没绑定时获取推荐人信息
    const val URL_GET_IS_RELA_NAME = "/api/m3017/64658ae89cd6d"

    //绑定推广
    const val URL_BIND_PHONE = "/api/m3017/5d7757d28d076"

    //会员套餐
    const val URL_GET_HUIYUANTAOCAN = "/api/m3017/642bc51296fee"

    //访客记录(会员)
    const val URL_GET_VISITOR = "/api/m3017/642bdc90ded0c"

    //关注记录(会员)
    const val URL_FOLLOWS = "/api/m3017/642bc0ef6e01d"

    //粉丝记录(会员)
    const val URL_GET_FANS_FOLLOWS = "/api/m3017/642bc22cbe333"

    //下级列表(会员)
    const val URL_GET_SUBORDINATE_LIST = "/api/m3017/637dea431e6a0"

    //佣金(会员)
    const val URL_GET_COMMISSION_LIST = "/api/m3017/637f0d1db07eb"

    //获取当前锁定
    const val URL_GET_LOCK_MONEY = "/api/m3017/6438c838aef91"

    //获取当前平台系统公告
    const val URL_AGREEMENT = "/api/m3017/642e2cb564011"

    //vip包月配置
    const val URL_GET_SHARE_MONEY_CONFIG = "/api/m3017/64780d030d11a"

    //性别识别
    const val URL_SEX_RECOGNIZE = "/api/m3017/64783bd174c72"

    //推广页配置付款
    const val URL_SHOW_VIP_CONFIG = "/api/m3017/6476aab61ef7d"

    //分享的二维码背景信息
    const val URL_GET_SHARE_BG = "/api/m3017/64376d8807e00"

    //获取导航配置
    const val URL_GET_SHARE_CONFIG = "/api/m3017/64780d2bdc6ea"

    //分享落地页信息
    const val URL_SHARE_INFO = "/api/m3017/643dfc81a716f"

    //获取颜值评分
    const val URL_IMG_COMPARSION = "/api/m3017/646c51036be8e"

    //用户上传个人写真
    const val URL_UPLOAD_PHOTO = "/api/m3017/64365faa88722"

    //app消息推送开关
    const val URL_APP_PUSH_FLAG = "/api/m3017/64d1ef354c6dc"

    //获取审核人提交图片
    const val URL_GET_MANAGER_IMG = "/api/m3017/65094697bd918"

    //实名认证签名
    const val URL_GAIN_CERTIFY_ID = "/api/m3017/64648a54ed2da"

}
