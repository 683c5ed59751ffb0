/* Stand-in for the maker's com.zcj library (not served): only the members the starter calls. */
package com.zcj.util;

public class UtilUri {

    /**
     * Appends name=value, unencoded, after ? or & as the url needs.
     */
    public static String urlAddParam(String url, String name, String value) {
        return url + (url.contains("?") ? "&" : "?") + name + "=" + (value == null ? "" : value);
    }
}
