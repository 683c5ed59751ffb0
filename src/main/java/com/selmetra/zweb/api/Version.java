/*
 * Holds fixed release numbers and joins them into one version label through the static
 * getVersionNumber method.
 */
package com.selmetra.zweb.api;

/**
 * selmetra 信息类
 */
public final class Version {
    // 主版本号
    private static final int MAJOR_VERSION = 1;
    // 次版本号
    private static final int MINOR_VERSION = 2;
    // 修订版本号
    private static final int REVISION_VERSION = 4;
    // build版本号 8位标准日期格式 如 20171005
    private static final int BUILD_VERSION = 20240725;
    // 版本类型 RELEASE或SNAPSHOT
    private static final String TYPE_VERSION = "RELEASE";

    public static String getVersionNumber() {
        // With the current constants this yields v1.2.4.20240725.RELEASE, with the parts joined by
        // dots.
        return "v" + MAJOR_VERSION + "." + MINOR_VERSION + "." + REVISION_VERSION + "." + BUILD_VERSION + "." + TYPE_VERSION;
    }
}
