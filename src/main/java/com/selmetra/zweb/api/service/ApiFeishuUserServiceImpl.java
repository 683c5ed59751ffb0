/*
 * Posts Feishu login codes to the /api/user endpoints under the configured Feishu path with the
 * token from ApiInfo.getToken(true). Both methods take the same LoginUserInfoReq and differ only
 * in the endpoint and in the response class decoded: LoginUserInfoResp for a URL code,
 * LoginUserSessionResp for a JS SDK code.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.config.ApiInfo;
import com.selmetra.zweb.api.dto.feishu.LoginUserInfoReq;
import com.selmetra.zweb.api.dto.feishu.LoginUserInfoResp;
import com.selmetra.zweb.api.dto.feishu.LoginUserSessionResp;
import com.selmetra.zweb.properties.ApiProperties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("hapApiFeishuUserService")
public class ApiFeishuUserServiceImpl extends BaseRestTemplate implements ApiFeishuUserService {
    @Autowired
    protected ApiProperties apiProperties;

    @Override
    public ApiResult<LoginUserInfoResp> loginByUrlCode(LoginUserInfoReq req) {
        String url = apiProperties.getFeishuPath() + "/api/user/login-by-url-code";
        return super.postJson(url, req, ApiInfo.getToken(true), LoginUserInfoResp.class);
    }

    @Override
    public ApiResult<LoginUserSessionResp> loginByJsLoginCode(LoginUserInfoReq req){
        String url = apiProperties.getFeishuPath() + "/api/user/login-by-jslogin-code";
        return super.postJson(url, req, ApiInfo.getToken(true), LoginUserSessionResp.class);
    }
}
