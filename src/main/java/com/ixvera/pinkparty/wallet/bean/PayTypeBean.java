package com.ixvera.pinkparty.wallet.bean;

/**
 * A payment method row: id picks the icon, isSelect the check mark.
 */
public class PayTypeBean {
    private int id;
    private String name;
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
