/*
 * Names the two extra environments and resolves an appId, an appSecret and a center address for
 * each from ApiProperties. Every find method first asks findByEnv for the environment's block. A
 * null environment has no block and falls back to the top-level values. For DEV or PROD the
 * block's values are used as they stand, even when blank, so top-level values never fill their
 * gaps.
 */
package com.selmetra.zweb.properties;

import com.zcj.util.UtilString;

public enum ApiEnvEnum {

    DEV, PROD;

    /**
     * 获取环境下的 应用id
     */
    public static String findAppIdByEnv(ApiProperties apiProperties, ApiEnvEnum envEnum) {
        ApiEnvProperties envProperties = findByEnv(apiProperties, envEnum);
        if (envProperties != null) {
            return envProperties.getAppId();
        }
        return apiProperties.getAppId();
    }

    /**
     * 获取环境下的 应用密钥
     */
    public static String findAppSecretByEnv(ApiProperties apiProperties, ApiEnvEnum envEnum) {
        ApiEnvProperties envProperties = findByEnv(apiProperties, envEnum);
        if (envProperties != null) {
            return envProperties.getAppSecret();
        }
        return apiProperties.getAppSecret();
    }

    /**
     * 获取环境下的 中心服务地址
     */
    public static String findCenterPathByEnv(ApiProperties apiProperties, ApiEnvEnum envEnum) {
        ApiEnvProperties envProperties = findByEnv(apiProperties, envEnum);
        if (envProperties != null) {
            // An environment's center address comes from its own gatewayPath, with "/center"
            // appended, as in "gw" becoming "gw/center". A blank gatewayPath gives null, which
            // makes ApiTokenTask skip that environment.
            if (UtilString.isBlank(envProperties.getGatewayPath())) {
                return null;
            } else {
                return envProperties.getGatewayPath() + "/center";
            }
        }
        // This top-level centerPath may already have been derived from gatewayPath by
        // ApiProperties.afterPropertiesSet.
        return apiProperties.getCenterPath();
    }

    /**
     * 获取环境下 的 属性配置
     */
    public static ApiEnvProperties findByEnv(ApiProperties apiProperties, ApiEnvEnum envEnum) {
        if (envEnum == null) {
            return null;
        }
        if (ApiEnvEnum.DEV.equals(envEnum)) {
            return apiProperties.getDevEnv();
        } else if (ApiEnvEnum.PROD.equals(envEnum)) {
            return apiProperties.getProdEnv();
        }
        return null;
    }
}
