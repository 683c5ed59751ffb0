package com.selmetra.zweb.api.config;

import com.zcj.util.UtilString;
import com.zcj.web.exception.BusinessException;
import com.selmetra.zweb.properties.ApiEnvEnum;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * API接口固定常量信息
 */
public class ApiInfo {
    private static Logger logger = LoggerFactory.getLogger(ApiInfo.class);

    // token
    public static final String TOKEN_KEY = "Authorization";
    // button 应用Id
    public static final String KEY_APP_ID = "appId";
    // button 应用密钥
    public static final String KEY_APP_SECRET = "appSecret";

    /**
     * The three tokens are plain static fields shared by every thread and request, with no
     * synchronization; the last setter wins.
     */
    // Authorization
    private static String token;
    // dev API Authorization
    private static String devToken;
    // pro API Authorization
    private static String prodToken;

    /**
     * 获取当前token（线上）
     * @param throwEx 是否在取不到时抛出异常
     * @return token
     */
    public static String getToken(boolean throwEx) {
        // Shorthand for the online environment.
        return getToken(null, throwEx);
    }

    /**
     * 获取当前token（线上）
     * @return token
     */
    public static String getToken() {
        return getToken(null, false);
    }

    /**
     * 设置当前token（线上）
     * @param token
     */
    public static void setToken(String token) {
        setToken(null, token);
    }

    /**
     * 获取当前token
     * @param envEnum 环境 null为线上
     * @param throwEx 是否在取不到时抛出异常
     * @return token
     */
    public static String getToken(ApiEnvEnum envEnum, boolean throwEx) {
        // A null or unmatched environment falls through to the online token; only DEV and PROD
        // select their own slot.
        String resultToken = token;
        if (ApiEnvEnum.DEV.equals(envEnum)) {
            resultToken = devToken;
        } else if (ApiEnvEnum.PROD.equals(envEnum)) {
            resultToken = prodToken;
        }
        // Without throwEx a blank token is returned as is, so callers must check for null or blank
        // themselves.
        if (throwEx && UtilString.isBlank(resultToken)) {
            logger.warn(TOKEN_KEY + "获取失败，请核对 selmetra.zweb.api.(*.)app-id 和 selmetra.zweb.api.(*.)app-secret 配置是否正确");
            throw new BusinessException(TOKEN_KEY + "获取失败");
        }
        return resultToken;
    }

    /**
     * 设置当前token
     * @param envEnum 环境 null为线上
     * @param token
     */
    public static void setToken(ApiEnvEnum envEnum, String token) {
        // Any environment other than DEV or PROD, null included, overwrites the online token.
        if (ApiEnvEnum.DEV.equals(envEnum)) {
            devToken = token;
        } else if (ApiEnvEnum.PROD.equals(envEnum)) {
            prodToken = token;
        } else {
            ApiInfo.token = token;
        }
    }

    /**
     * 获取当前 request中 传入的 token
     * @param request 请求request
     * @return 可能为null
     */
    public static String getTokenByRequest(HttpServletRequest request) {
        // The request parameter is checked before the header of the same name, so a non-blank
        // parameter overrides the header.
        String token = request.getParameter(TOKEN_KEY);
        if (UtilString.isNotBlank(token)) {
            return token;
        }
        // 重新从header里取一次
        token = request.getHeader(TOKEN_KEY);
        if (UtilString.isNotBlank(token)) {
            return token;
        }
        // 其他途径，放在这里加
        return null;
    }

}
