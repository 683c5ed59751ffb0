/*
 * Declares single sign-on calls: exchanging a code for token data, logging out a token, checking a
 * username and password, and getting a token for jumping to another system.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.dto.sso.SsoDto;

/**
 * 单点登录
 */
public interface ApiSsoService {
    /**
     * 根据code获取token信息
     */
    @Deprecated
    ApiResult<SsoDto> token(String code, String huafonssocode);

    /**
     * 根据code获取token信息
     *
     * @param loginTokenType Nullable、可选、登录令牌类型
     */
    ApiResult<SsoDto> token(String code, String huafonssocode, String loginTokenType);


    ApiResult logout(String token);

    /**
     * 验证用户名密码是否有效
     */
    ApiResult validPassword(String username, String password);

    /**
     * 获取跳转到其他系统的令牌
     */
    ApiResult<String> jumpToken(String username, String client_id, String redirect_uri, Boolean mobile);
}
