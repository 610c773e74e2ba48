/*
 * Holds five notification switch values as strings, each starting at "0"; the getters, named like
 * the fields, only read them, and nothing in the class changes them.
 */
package com.ixvera.housemore.settings.bean;

/**
 * The five notification switches, each "1" (on) or "0" (off).
 */
public class Notify {
    private String is_transaction = "0";
    private String is_thumbs = "0";
    private String is_comment = "0";
    private String is_system = "0";
    private String is_attention = "0";

    public String is_transaction() {
        return is_transaction;
    }

    public String is_thumbs() {
        return is_thumbs;
    }

    public String is_comment() {
        return is_comment;
    }

    public String is_system() {
        return is_system;
    }

    public String is_attention() {
        return is_attention;
    }
}
