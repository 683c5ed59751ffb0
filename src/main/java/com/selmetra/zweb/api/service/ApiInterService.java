package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.dto.inter.TokenDto;

/**
 * Gets, refreshes and checks access tokens at an auth center.
 */
public interface ApiInterService {
    /**
     * 获取token
     *
     * @param basePath
     * @param appId
     * @param appSecret
     * @return
     */
    ApiResult<TokenDto> token(String basePath, String appId, String appSecret);

    /**
     * 刷新token
     *
     * @param basePath
     * @param token
     * @return
     */
    ApiResult<TokenDto> refresh(String basePath, String token);

    /**
     * 获取token
     *
     * @param appId
     * @param appSecret
     * @return
     */
    ApiResult<TokenDto> token(String appId, String appSecret);

    /**
     * 刷新token
     *
     * @param token
     * @return
     */
    ApiResult<TokenDto> refresh(String token);

    /**
     * 验证token
     *
     * @param token
     * @param ip
     * @param interFrom
     * @param requestMethod
     * @param requestServletPath
     * @param requestQueryString
     * @return
     */
    ApiResult verify(String token, String ip, Long interFrom, String requestMethod, String requestServletPath, String requestQueryString);
}
