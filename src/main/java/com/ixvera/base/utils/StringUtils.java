package com.ixvera.base.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

/**
 * String checks and conversions.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * 0 when the text is empty or not a number.
     */
    public static double toDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int toInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return (int) toDouble(str);
        }
    }

    /**
     * A price whose decimal part (from the point on) is drawn at proportion of the integer
     * part's size, e.g. "12.50" with 0.6 gives a small ".50".
     */
    public static CharSequence changTVsize(String value, float proportion) {
        if (TextUtils.isEmpty(value)) return "";
        SpannableString span = new SpannableString(value);
        int dot = value.indexOf('.');
        if (dot >= 0) {
            span.setSpan(new RelativeSizeSpan(proportion), dot, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static boolean isMobileNO(String mobile) {
        return InputCheckUtil.checkPhoneNum(mobile);
    }

    /**
     * Masks the middle four digits: 13812345678 gives 138****5678. Shorter text is returned as is.
     */
    public static String encryPhone(String phone) {
        if (phone == null) return "";
        if (phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
