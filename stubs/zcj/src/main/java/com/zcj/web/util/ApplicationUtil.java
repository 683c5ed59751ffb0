/* Stand-in for the maker's com.zcj library (not served): only the members the starter calls. */
package com.zcj.web.util;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the version and configuration lines that components report, and logs each one.
 */
public class ApplicationUtil {

    private static final Logger logger = LoggerFactory.getLogger(ApplicationUtil.class);

    private static final Map<String, String> VERSION_INFO = new LinkedHashMap<>();
    private static final Map<String, String> CONFIG_INFO = new LinkedHashMap<>();

    public static synchronized void setVersionInfo(String name, String version) {
        VERSION_INFO.put(name, version);
        logger.info("版本信息 {}{}", name, version);
    }

    public static synchronized void setConfigInfo(String name, String info) {
        CONFIG_INFO.put(name, info);
        logger.info("配置信息 {}{}", name, info);
    }
}
