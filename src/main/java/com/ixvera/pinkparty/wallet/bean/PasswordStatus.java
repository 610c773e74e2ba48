package com.ixvera.pinkparty.wallet.bean;

import java.io.Serializable;

/**
 * Both flags default to 0, meaning no password, when absent from the data.
 */
public class PasswordStatus implements Serializable {
    //密码状态    0没【登录】密码   1有【登录】密码
    public int is_password;
    //支付 密码状态  0没【支付】密码   1有【支付】密码
    public int is_pay_password;
}
