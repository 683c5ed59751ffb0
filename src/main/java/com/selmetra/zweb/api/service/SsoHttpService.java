package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.dto.sso.SsoDto;

/**
 * 单点登录Http接口
 */
public interface SsoHttpService {
    /**
     * 验证登录token是否有效
     */
    ApiResult<SsoDto> validLoginToken(String loginToken);

    /**
     * 根据登录token注销登录
     */
    ApiResult logoutByLoginToken(String loginToken);


    /**
     * 根据code获取token信息
     *
     * @param loginTokenType Nullable、可选、登录令牌类型
     */
    @Deprecated
    ApiResult<SsoDto> token(String code, String loginTokenType);

    /**
     * 退出登录
     */
    @Deprecated
    void logout(String loginToken);

}
