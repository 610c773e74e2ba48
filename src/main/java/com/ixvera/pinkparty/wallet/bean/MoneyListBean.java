/*
 * Holds one withdrawal record. Every field is a string with only a getter, so the code that reads
 * a record must parse any amount or status itself.
 */
package com.ixvera.pinkparty.wallet.bean;

/**
 * One withdrawal record with its review state.
 */
public class MoneyListBean {
    private String change_money;
    private String create_time;
    private String check_status;
    private String cash_name;
    private String check_name;

    public String getChange_money() {
        return change_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCheck_status() {
        return check_status;
    }

    public String getCash_name() {
        return cash_name;
    }

    public String getCheck_name() {
        return check_name;
    }
}
