/*
 * Implements single sign-on calls as form posts to endpoints under the configured center path,
 * each made through the inherited post helper with the token from ApiInfo.getToken(true). Each
 * method packs its arguments into a parameter map, and the helper drops null entries, so optional
 * arguments left null are not sent at all. The reply text is parsed into an ApiResult whose data
 * has the class passed here.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.config.ApiInfo;
import com.selmetra.zweb.api.dto.sso.SsoDto;
import com.selmetra.zweb.properties.ApiProperties;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 单点登录
 */
@Service("hapApiSsoService")
public class ApiSsoServiceImpl extends BaseRestTemplate implements ApiSsoService {

    @Autowired
    protected ApiProperties apiProperties;

    @Override
    public ApiResult<SsoDto> token(String code, String huafonssocode) {
        // A null loginTokenType means the request carries no loginTokenType field at all, because
        // null map values are skipped when the form is built.
        return token(code, huafonssocode, null);
    }

    @Override
    public ApiResult<SsoDto> token(String code, String huafonssocode, String loginTokenType) {
        String url = apiProperties.getCenterPath() + "/api/sso/token";
        Map<String, Object> params = new HashMap<>(4);
        params.put("code", code);
        params.put("huafonssocode", huafonssocode);
        params.put("loginTokenType", loginTokenType);
        return super.post(url, params, ApiInfo.getToken(true), SsoDto.class);
    }

    @Override
    public ApiResult logout(String token) {
        String url = apiProperties.getCenterPath() + "/api/sso/logout";
        Map<String, Object> params = new HashMap<>(4);
        params.put("token", token);
        return super.post(url, params, ApiInfo.getToken(true), String.class);
    }

    @Override
    public ApiResult validPassword(String username, String password) {
        String url = apiProperties.getCenterPath() + "/api/sso/valid-password";
        Map<String, Object> params = new HashMap<>(4);
        params.put("username", username);
        params.put("password", password);
        return super.post(url, params, ApiInfo.getToken(true), String.class);
    }

    @Override
    public ApiResult<String> jumpToken(String username, String client_id, String redirect_uri, Boolean mobile) {
        String url = apiProperties.getCenterPath() + "/api/sso/jump-token";
        Map<String, Object> params = new HashMap<>(4);
        params.put("username", username);
        params.put("client_id", client_id);
        params.put("redirect_uri", redirect_uri);
        // String.valueOf turns the Boolean into "true" or "false" in the form, and a null mobile
        // is left out of the request entirely.
        params.put("mobile", mobile);
        return super.post(url, params, ApiInfo.getToken(true), String.class);
    }

}
