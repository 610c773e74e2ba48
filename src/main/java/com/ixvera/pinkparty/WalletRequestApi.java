/*
 * Holds relative paths for wallet endpoints such as withdrawal, rules, balance and
 * virtual-currency details, account binding and verification codes, as string constants on a
 * BaseRequestApi subclass; paths of this form are turned into full URLs with
 * BaseRequestApi.getUrl, as the main screen does.
 */
package com.ixvera.pinkparty;

import com.ixvera.pinkparty.base.app.BaseRequestApi;

/**
 * URL_GUI_ZE and URL_WITHD_RAWRULE hold the same path, so editing one constant does not change the
 * other.
 */
public class WalletRequestApi extends BaseRequestApi {

    /****************钱包******************/

    /**
     * 提现
     */
    public static final String URL_WITHDRAW = "/api/m3017/645cb67eba6eb";

    /**
     * 规则
     */
    public static final String URL_GUI_ZE = "/api/m3017/642e2cb564011";


    /**
     * 获取我的信息
     */
    public static final String URL_GET_MINE = "/api/m3017/5c78c4772da97";

    /**
     * 获取用户货币列表
     */
    public static final String URL_MY_MONEY_LIST = "/api/m3017/645f2aa2a4d60";

    /**
     * 获取用户余额明细
     */
    public static final String URL_USER_MONEY_DETAIL = "/api/m3017/62c630df668c7";

    /**
     * 获取用户虚拟币明细
     */
    public static final String URL_USER_VIRTUAL_MONEY_LIST = "/api/m3017/5fe6ff5d6d800";

    /**
     * 获取余额提现规则
     */
    public static final String URL_WITHDRAWAL_RULES = "/api/m3017/645eee5fe07e4";




    /**
     * 获取提现类型
     */
    public static final String URL_GET_WITHD_RAW_TYPE = "/api/m3017/64e0208f653b7";

    /**
     * 提现规则
     */
    public static final String URL_WITHD_RAWRULE = "/api/m3017/642e2cb564011";
    //发送验证码
    public static final String URL_CODE = "/api/m3017/5b5bdc44796e8";

    //绑定账号
    public static final String URLbinding_ACC = "/api/m3017/645cb3acc5da5";
    //获取绑定账号信息
    public static final String URLbinding_ACC_DATA = "/api/m3017/645cb5d53d759";

    /**
     * 校验提现密码
     */
    public static final String URL_WITHDRAW_PASSWORD_TESTING = "/api/m3017/5f64a4d364b44";
}
