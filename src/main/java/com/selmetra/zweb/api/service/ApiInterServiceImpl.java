/*
 * Obtains, refreshes and verifies access tokens against an auth service under /api/auth. The
 * three-argument token and the two-argument refresh take an explicit base path and reject a blank
 * one with an error result. Their shorter overloads fill the base path from
 * apiProperties.getCenterPath(), as verify does.
 */
package com.selmetra.zweb.api.service;

import com.zcj.util.UtilString;
import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.dto.inter.TokenDto;
import com.selmetra.zweb.properties.ApiProperties;

import java.util.HashMap;
import java.util.Map;

public class ApiInterServiceImpl extends BaseRestTemplate implements ApiInterService {
   /**
    * Not injected: it is set only through setApiProperties, which must run before the short
    * token/refresh overloads or verify, since they dereference it.
    */
   private ApiProperties apiProperties;
    @Override
    public ApiResult<TokenDto> token(String basePath, String appId, String appSecret) {
        if(UtilString.isBlank(basePath)){
            return ApiResult.initError("请求根地址未配置");
        }
        String url = basePath+"/api/auth/token";
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appSecret", appSecret);
        // No token is passed, since this call is what obtains one; appId and appSecret go as
        // request parameters.
        return super.post(url, params, null, TokenDto.class);
    }

    @Override
    public ApiResult<TokenDto> refresh(String basePath, String token) {
        if(UtilString.isBlank(basePath)){
            return ApiResult.initError("请求根地址未配置");
        }
        String url = basePath+"/api/auth/refresh";
        // The token to refresh is passed in the token position, and no parameters are sent.
        return super.post(url, null, token, TokenDto.class);
    }


    @Override
    public ApiResult<TokenDto> token(String appId, String appSecret) {
        return this.token(apiProperties.getCenterPath(), appId, appSecret);
    }

    @Override
    public ApiResult<TokenDto> refresh(String token) {
        return this.refresh(apiProperties.getCenterPath(), token);
    }

    @Override
    public ApiResult verify(String token, String ip, Long interFrom, String requestMethod, String requestServletPath, String requestQueryString) {
        String url = apiProperties.getCenterPath()+"/api/auth/verify";
        Map<String, Object> params = new HashMap<>();
        params.put("ip", ip);
        // String.valueOf turns a null interFrom into the text "null" rather than failing. Unlike
        // token and refresh, this method does not check for a blank center path.
        params.put("interFrom", String.valueOf(interFrom));
        params.put("requestMethod", requestMethod);
        params.put("requestServletPath", requestServletPath);
        params.put("requestQueryString", requestQueryString);
        return super.post(url, params, token, String.class);
    }

    public void setApiProperties(ApiProperties apiProperties) {
        this.apiProperties = apiProperties;
    }
}
