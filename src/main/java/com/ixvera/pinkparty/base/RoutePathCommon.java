/*
 * Route path strings, each with two segments in the form "/group/name", which is the form
 * ARouter's build(path) expects, as BaseStateFragment.routeActivity uses it. The class holds
 * constants only; nothing here registers a route or checks that a path is registered.
 */
package com.ixvera.pinkparty.base;

/**
 * @Description:路由中心
 */
public class RoutePathCommon {
    /** 首页跳转 */
    public static final String ACTIVITY_MAIN = "/main/main";
    /** 启动页 */
    public static final String ACTIVITY_SPLASH = "/app/SplashActivity";
    /** 我的页面 */
    public static final String ACTIVITY_USER = "/user/user";
    /** 邀请页面 */
    public static final String ACTIVITY_INVITATION = "/user/Invitation";


    /** 忘记密码 */
    public static final String ACTIVITY_MODIFY_PWD = "/settings/modifyPwd";

    /** 登录页面 */
    public static final String ACTIVITY_LOGIN = "/login/login";
    /** 个人信息 */
    public static final String ACTIVITY_PROFILE = "/home/profile_activity";
    /**
     * Home-group route with no doc comment of its own.
     */
    public static final String ACTIVITY_TEMPORARY_PHOTO = "/home/TemporaryPhotoActivity";

    /** 设置 */
    public static final String ACTIVITY_SETTINGS = "/settings/settings";

    /** 个人钱包 */
    public static final String ACTIVITY_USER_WALLET = "/wallet/activity_user_wallet";
    /** 绑定微信 */
    public static final String ACTIVITY_BINDING_WX_PAY = "/wallet/binding_wx_pay";
    /** 绑定支付宝 */
    public static final String ACTIVITY_BINDING_ALI_PAY = "/wallet/binding_ali_pay";
    /** 绑定银行卡 */
    public static final String  ACTIVITY_BINDING_ACC = "/wallet/binding_acc_ac";
    /** 充值 */
    public static final String ACTIVITY_RECHARGE = "/wallet/activity_recharge";
    /** 提现 */
    public static final String ACTIVITY_WITHDRAW = "/wallet/activity_withdraw";
    /** 提现明细 */
    public static final String ACTIVITY_WITHDRAW_DETAIL = "/wallet/activity_withdraw_detail";
    /** 审核记录 */
    public static final String ACTIVITY_SUBMIT_REVIEW = "/wallet/activity_submit_review";
    /** 支付密码 */
    public static final String ACTIVITY_MODIFY_PWD_PAY = "/settings/activity_modify_pwd_pay";

    /** 反馈记录 */
    public static final String ACTIVITY_Feedback_Record = "/settings/feedback_record";
    /** 账号安全 */
    public static final String ACTIVITY_ACCOUNT_SAFE = "/settings/safe";
    /** 修改手机号 */
    public static final String ACTIVITY_MODIFY_PHONE = "/settings/modifyPhone";
    /** 修改密码 */
    public static final String ACTIVITY_MODIFY = "/settings/change_password";
    /**
     * Undocumented settings-group route; the doc comment below belongs to
     * ACTIVITY_MODIFY_PASSWORD, not to this constant.
     */
    public static final String ACTIVITY_MODIFY_OLD = "/settings/modify_old";
    /** 修改旧设备登录密码 */
    public static final String ACTIVITY_MODIFY_PASSWORD = "/settings/modify_password";
    /** 意见反馈 */
    public static final String ACTIVITY_FEEDBACK = "/settings/feed_back";
    /** 关于我们 */
    public static final String ACTIVITY_ABOUT_US = "/settings/about";

    /** 提交举报 */
    public static final String ACTIVITY_REPORT = "/settings/submit_report";
    /** 地图选点页面 */
    public static final String ACTIVITY_SELECT_LOCATION = "/map/select";
    /** 一键登 */
    public static final String ACTIVITY_ONE_KEY_LOGIN = "/login/onekey";
    /** 实名认证 */
    public static final String ACTIVITY_REAL_NAME = "/mine/realname";
    /** 支付结果 */
    public static final String ACTIVITY_PAY_RESULT = "/wallet/PayResultActivity";

    /**
     * Conversation route; the path's first segment, "conversation", is its ARouter group.
     */
    public static final String  FRAGMENT_TUI_CONVERSATION= "/conversation/TUIConversationFragment";
    /**
     * Despite the FRAGMENT_ prefix, this path's last segment names an activity in the chat group.
     */
    public static final String  FRAGMENT_TUI_C2C_CHAT= "/chat/TUIC2CChatActivity";

    /**
     * Dynamic-group route with no doc comment.
     */
    public static final String ACTIVITY_DYNAMIC_DETIALS = "/dynamic/DynamicDetailsActivity";
    /**
     * Shares the map group with ACTIVITY_SELECT_LOCATION, so both routes are loaded together when
     * ARouter loads that group.
     */
    public static final String ACTIVITY_SEE_LOCATION = "/map/SeeLocationActivity";
    /** vip会员 */
    public static final String ACTIVITY_MY_VIP = "/mine/MyVipActivity";
    /** 认证 */
    public static final String ACTIVITY_VERIFIED = "/mine/VerifiedActivity";

}
