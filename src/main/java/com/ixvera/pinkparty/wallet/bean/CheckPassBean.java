/*
 * Carries one int field, falg, with a getter and setter.
 */
package com.ixvera.pinkparty.wallet.bean;

public class CheckPassBean {

    private int falg;

    public int getFalg() {
        return falg;
    }

    public void setFalg(int falg) {
        this.falg = falg;
    }
}
