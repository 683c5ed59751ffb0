/*
 * Holds the API module's settings: top-level credentials, a gateway address, one address per
 * downstream service, and the DEV and PROD blocks. Spring binds the fields first and then calls
 * afterPropertiesSet. That callback fills each blank service address by appending a fixed suffix
 * to gatewayPath. An explicitly set address therefore wins, and a blank gatewayPath leaves blanks
 * in place. Derived addresses exist only after the callback, so reading them earlier returns the
 * raw bound values. ApiAutoConfiguration logs toString at startup, which masks the secret.
 */
package com.selmetra.zweb.properties;

import com.zcj.util.UtilString;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Bound from selmetra.zweb.api; devEnv and prodEnv start as empty objects, so findByEnv never returns
 * null for DEV or PROD unless set to null.
 */
@ConfigurationProperties(prefix = "selmetra.zweb.api")
public class ApiProperties implements InitializingBean {
    /**
     * The auto-configuration condition reads the raw property, so this default alone neither
     * enables nor disables the module.
     */
    private Boolean open = Boolean.FALSE;
    private String appId;
    private String appSecret;
    private Long interFrom;
    /**
     * Base address from which every blank service path below is derived.
     */
    private String gatewayPath;
    /**
     * Used as the center address for the top-level (null) environment's token calls.
     */
    private String centerPath;
    private String messagePath;
    private String wechatPath;
    private String portalPath;
    private String creditPath;
    private String expdocPath;
    private String feishuPath;
    /**
     * Filled by nested keys such as selmetra.zweb.api.dev-env.app-id under Spring Boot's relaxed
     * binding.
     */
    private ApiEnvProperties devEnv = new ApiEnvProperties();
    private ApiEnvProperties prodEnv = new ApiEnvProperties();

    public ApiProperties() {
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Each address is checked on its own. With gatewayPath "gw", an unset centerPath becomes
        // "gw/center", while an explicit messagePath "m" stays "m". The DEV and PROD blocks are
        // not touched here.
        if (UtilString.isBlank(this.centerPath) && UtilString.isNotBlank(this.gatewayPath)) {
            this.centerPath = this.gatewayPath + "/center";
        }
        if (UtilString.isBlank(this.messagePath) && UtilString.isNotBlank(this.gatewayPath)) {
            this.messagePath = this.gatewayPath + "/message";
        }
        if (UtilString.isBlank(this.wechatPath) && UtilString.isNotBlank(this.gatewayPath)) {
            this.wechatPath = this.gatewayPath + "/wechat";
        }
        if (UtilString.isBlank(this.portalPath) && UtilString.isNotBlank(this.gatewayPath)) {
            this.portalPath = this.gatewayPath + "/portal";
        }
        if (UtilString.isBlank(this.creditPath) && UtilString.isNotBlank(this.gatewayPath)) {
            this.creditPath = this.gatewayPath + "/credit";
        }
        if (UtilString.isBlank(this.expdocPath) && UtilString.isNotBlank(this.gatewayPath)) {
            this.expdocPath = this.gatewayPath + "/expdoc";
        }
        if (UtilString.isBlank(this.feishuPath) && UtilString.isNotBlank(this.gatewayPath)) {
            this.feishuPath = this.gatewayPath + "/feishu";
        }
    }

    @Override
    public String toString() {
        // The nested blocks print through ApiEnvProperties.toString, so their secrets are masked
        // the same way.
        return "ApiProperties{" +
                "open=" + open +
                ", appId='" + appId + '\'' +
                ", appSecret='" + (UtilString.isBlank(appSecret) ? "" : appSecret.substring(0, 1) + "***") + '\'' +
                ", interFrom=" + interFrom +
                ", gatewayPath='" + gatewayPath + '\'' +
                ", centerPath='" + centerPath + '\'' +
                ", messagePath='" + messagePath + '\'' +
                ", wechatPath='" + wechatPath + '\'' +
                ", portalPath='" + portalPath + '\'' +
                ", creditPath='" + creditPath + '\'' +
                ", expdocPath='" + expdocPath + '\'' +
                ", feishuPath='" + feishuPath + '\'' +
                ", devEnv=" + devEnv +
                ", prodEnv=" + prodEnv +
                '}';
    }

    public Boolean getOpen() {
        return open;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    public ApiEnvProperties getDevEnv() {
        return devEnv;
    }

    public void setDevEnv(ApiEnvProperties devEnv) {
        // Setting null makes findByEnv return null for DEV, and the find methods then fall back to
        // the top-level credentials and centerPath.
        this.devEnv = devEnv;
    }

    public ApiEnvProperties getProdEnv() {
        return prodEnv;
    }

    public void setProdEnv(ApiEnvProperties prodEnv) {
        // Setting null has the same effect for PROD: lookups fall back to the top-level values.
        this.prodEnv = prodEnv;
    }

    public String getAppId() {
        return appId;
    }

    public String getGatewayPath() {
        return gatewayPath;
    }

    public String getExpdocPath() {
        return expdocPath;
    }

    public void setExpdocPath(String expdocPath) {
        this.expdocPath = expdocPath;
    }

    public void setGatewayPath(String gatewayPath) {
        this.gatewayPath = gatewayPath;
    }

    public String getMessagePath() {
        return messagePath;
    }

    public void setMessagePath(String messagePath) {
        this.messagePath = messagePath;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCreditPath() {
        return creditPath;
    }

    public void setCreditPath(String creditPath) {
        this.creditPath = creditPath;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getPortalPath() {
        return portalPath;
    }

    public void setPortalPath(String portalPath) {
        this.portalPath = portalPath;
    }

    public String getWechatPath() {
        return wechatPath;
    }

    public void setWechatPath(String wechatPath) {
        this.wechatPath = wechatPath;
    }

    public String getFeishuPath() {
        return feishuPath;
    }

    public void setFeishuPath(String feishuPath) {
        this.feishuPath = feishuPath;
    }

    public Long getInterFrom() {
        return interFrom;
    }

    public void setInterFrom(Long interFrom) {
        this.interFrom = interFrom;
    }

    public String getCenterPath() {
        return centerPath;
    }

    public void setCenterPath(String centerPath) {
        this.centerPath = centerPath;
    }
}
