/* Stand-in for the maker's com.zcj library (not served): only the members the starter calls. */
package com.zcj.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilDate {

    /**
     * Epoch milliseconds given as digits, or a yyyy-MM-dd date; null for a blank text.
     */
    public static Date format(String text) {
        if (UtilString.isBlank(text)) {
            return null;
        }
        if (text.matches("\\d+")) {
            return new Date(Long.parseLong(text));
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式错误：" + text, e);
        }
    }

    public static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }
}
