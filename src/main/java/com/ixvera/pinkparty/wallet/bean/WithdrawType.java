package com.ixvera.pinkparty.wallet.bean;

/**
 * Allowed withdrawal methods: 0 both, 1 WeChat, 2 Alipay.
 */
public class WithdrawType {
    private int status;

    public int getStatus() {
        return status;
    }
}
