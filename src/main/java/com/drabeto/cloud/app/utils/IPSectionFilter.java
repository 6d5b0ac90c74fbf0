package com.drabeto.cloud.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through only a number from 0 to max (at most two decimals); any edit that would give
 * another text is dropped.
 */
public class IPSectionFilter implements InputFilter {
    private final int max;

    public IPSectionFilter(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d+(\\.\\d{0,2})?")) {
            return "";
        }
        try {
            if (Double.parseDouble(result) > max) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
