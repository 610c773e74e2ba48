package com.ixvera.base.utils;

/**
 * Input format checks.
 */
public class InputCheckUtil {

    /**
     * An 11-digit mainland mobile number starting with 13-19.
     */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && phone.trim().matches("^1[3-9]\\d{9}$");
    }

    /**
     * Letters and digits only, with at least one of each.
     */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]+$");
    }
}
