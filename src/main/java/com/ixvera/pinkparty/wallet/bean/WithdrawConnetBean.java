/*
 * Four public string fields, name, status, title and content, with no accessors; status is text
 * rather than a number.
 */
package com.ixvera.pinkparty.wallet.bean;

import java.io.Serializable;

public class WithdrawConnetBean implements Serializable {
    public String name;
    public String status;
    public String title;
    public String content;
}
