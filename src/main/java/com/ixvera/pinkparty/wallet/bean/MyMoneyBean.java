/*
 * Holds the user's money summary: withdrawal minimum, balance, revenue and consumption totals,
 * frozen amount, withdrawal fee and freeze deduction ratio, each with a getter and setter. Only
 * the total revenue virtual money getter supplies a default, and it writes that default back into
 * the field.
 */
package com.ixvera.pinkparty.wallet.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MyMoneyBean implements Serializable {

    /**
     * An int, unlike the other amounts, so it cannot carry a fractional part.
     */
    private int min_withdraw_money;
    /**
     * Amounts are strings, so any arithmetic on them needs parsing first.
     */
    private String user_money;
    private String total_revenue_money;
    private String total_consumption_money;
    private String total_revenue_virtual_money;
    /**
     * 预扣冻结金额
     */
    private String freeze_money;

    /**
     * 提现手续费
     */
    private String withdraw_handling_fee;

    /**
     * 冻结金钱抵扣比例
     */
    private String freeze_money_deduction_ratio;

    public int getMin_withdraw_money() {
        return min_withdraw_money;
    }

    public void setMin_withdraw_money(int min_withdraw_money) {
        this.min_withdraw_money = min_withdraw_money;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getTotal_revenue_money() {
        return total_revenue_money;
    }

    public void setTotal_revenue_money(String total_revenue_money) {
        this.total_revenue_money = total_revenue_money;
    }

    public String getTotal_consumption_money() {
        return total_consumption_money;
    }

    public void setTotal_consumption_money(String total_consumption_money) {
        this.total_consumption_money = total_consumption_money;
    }

    public String getTotal_revenue_virtual_money() {
        // TextUtils.isEmpty is true for both null and "", so an empty value from the server makes
        // this return "0.00" and leaves "0.00" stored in the field.
        if(TextUtils.isEmpty(total_revenue_virtual_money)){
            total_revenue_virtual_money="0.00";
        }
        return total_revenue_virtual_money;
    }

    public void setTotal_revenue_virtual_money(String total_revenue_virtual_money) {
        this.total_revenue_virtual_money = total_revenue_virtual_money;
    }

    public String getFreeze_money() {
        return freeze_money;
    }

    public void setFreeze_money(String freeze_money) {
        this.freeze_money = freeze_money;
    }

    public String getWithdraw_handling_fee() {
        return withdraw_handling_fee;
    }

    public void setWithdraw_handling_fee(String withdraw_handling_fee) {
        this.withdraw_handling_fee = withdraw_handling_fee;
    }

    public String getFreeze_money_deduction_ratio() {
        return freeze_money_deduction_ratio;
    }

    public void setFreeze_money_deduction_ratio(String freeze_money_deduction_ratio) {
        this.freeze_money_deduction_ratio = freeze_money_deduction_ratio;
    }
}
