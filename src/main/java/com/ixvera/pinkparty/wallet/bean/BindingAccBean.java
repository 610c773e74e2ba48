package com.ixvera.pinkparty.wallet.bean;

/**
 * A bound withdrawal account: Alipay uses account, WeChat the payment QR image.
 */
public class BindingAccBean {
    private String real_name;
    private String account;
    private String qrcode_url;

    public String getReal_name() {
        return real_name;
    }

    public String getAccount() {
        return account;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }
}
