package com.ixvera.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most two decimals, not above the maximum (a maximum of 0 or less
 * means no maximum).
 */
public class MoneyInputFilter implements InputFilter {

    private double maxValue;

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        if (!result.matches("^\\d*(\\.\\d{0,2})?$")) return "";
        if (maxValue > 0 && !".".equals(result) && Double.parseDouble(result) > maxValue) return "";
        return null;
    }
}
