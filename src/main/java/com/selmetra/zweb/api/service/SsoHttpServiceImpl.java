/*
 * Implements login-token checks and logout against endpoints under the center path, plus two older
 * calls that forward to the injected ApiSsoService. The token checks reject a blank token before
 * any request is made and call the center with no Authorization header.
 */
package com.selmetra.zweb.api.service;

import com.zcj.util.UtilString;
import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.dto.sso.SsoDto;
import com.selmetra.zweb.properties.ApiProperties;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 单点登录Http接口
 */
@Component("hapSsoHttpService")
public class SsoHttpServiceImpl extends BaseRestTemplate implements SsoHttpService {

    @Autowired
    protected ApiProperties apiProperties;

    @Autowired
    private ApiSsoService apiSsoService;

    @Override
    public ApiResult<SsoDto> validLoginToken(String loginToken) {
        if (UtilString.isBlank(loginToken)) {
            return ApiResult.initError("loginToken不能为空");
        }
        String url = apiProperties.getCenterPath() + "/sso/valid-login-token.ajax";
        Map<String, Object> params = new HashMap<>();
        params.put("loginToken", loginToken);
        // Sent as a GET with loginToken expanded as a query value; the null token means no
        // Authorization header is added.
        return super.getObject(url, params, null, SsoDto.class);
    }

    @Override
    public ApiResult logoutByLoginToken(String loginToken) {
        if (UtilString.isBlank(loginToken)) {
            return ApiResult.initError("loginToken不能为空");
        }
        String url = apiProperties.getCenterPath() + "/sso/logout-by-login-token.ajax";
        Map<String, Object> params = new HashMap<>();
        params.put("loginToken", loginToken);
        return super.post(url, params, null, String.class);
    }

    @Override
    public ApiResult<SsoDto> token(String code, String loginTokenType) {
        // With the ApiSsoServiceImpl implementation, the null huafonssocode is dropped from the
        // form, so only code and a non-null loginTokenType are sent.
        return apiSsoService.token(code, null, loginTokenType);
    }

    @Override
    public void logout(String ssoToken) {
        // The result of the remote logout is discarded, so a failure is not reported to the
        // caller.
        apiSsoService.logout(ssoToken);
    }

}
