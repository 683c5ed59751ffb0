/*
 * Holds one environment's appId, appSecret and gatewayPath, bound as devEnv or prodEnv inside
 * ApiProperties. There is no per-environment center path field. ApiEnvEnum derives it from
 * gatewayPath.
 */
package com.selmetra.zweb.properties;

import com.zcj.util.UtilString;

public class ApiEnvProperties {
    private String appId;
    private String appSecret;
    private String gatewayPath;

    public ApiEnvProperties() {
    }

    @Override
    public String toString() {
        // The secret is masked for logging: "abc123" prints as "a***", and a blank or null secret
        // prints as empty.
        return "ApiEnvProperties{" +
                "appId='" + appId + '\'' +
                ", appSecret='" + (UtilString.isBlank(appSecret) ? "" : appSecret.substring(0, 1) + "***") + '\'' +
                ", gatewayPath='" + gatewayPath + '\'' +
                '}';
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getGatewayPath() {
        return gatewayPath;
    }

    public void setGatewayPath(String gatewayPath) {
        this.gatewayPath = gatewayPath;
    }
}
