/* Stand-in for the maker's com.zcj library (not served): only the members the starter calls. */
package com.zcj.util;

import java.util.UUID;

public class UtilString {

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }

    /**
     * The first value that is neither null nor empty, else null.
     */
    public static String firstUnEmpty(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    /**
     * A random positive long, unique for practical purposes.
     */
    public static long getLongUUID() {
        return UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
    }
}
