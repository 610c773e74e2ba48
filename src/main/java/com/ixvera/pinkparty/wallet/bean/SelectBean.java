/*
 * Selection flag plus display name; both setters return this, so calls chain as in new
 * SelectBean().setSelect(true).setShowName(name).
 */
package com.ixvera.pinkparty.wallet.bean;

public class SelectBean {
    /**
     * Protected so subclasses can read it directly; starts false.
     */
    protected boolean isSelect = false;
    private String showName;
    public boolean isSelect() {
        return isSelect;
    }

    public SelectBean setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        return this;
    }

    public String getShowName() {
        return showName;
    }

    public SelectBean setShowName(String showName) {
        this.showName = showName;
        return this;
    }

}
