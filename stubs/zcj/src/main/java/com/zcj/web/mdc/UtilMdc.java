/* Stand-in for the maker's com.zcj library (not served): only the members the starter calls. */
package com.zcj.web.mdc;

import org.slf4j.MDC;

public class UtilMdc {

    public static final String LOG_ID = "logId";

    /**
     * The log id in the MDC, null when none is set.
     */
    public static String getLogId() {
        return MDC.get(LOG_ID);
    }
}
