package com.ixvera.pinkparty.wallet.bean;

/**
 * One balance change; change_money carries a "-" when money goes out.
 */
public class MoneyDetailBean {
    private String remark;
    private String create_time;
    private String change_money;

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getChange_money() {
        return change_money;
    }
}
