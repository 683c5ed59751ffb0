/*
 * Declares Feishu user login by a code: a code passed in a page URL returns user info, and a code
 * from the JS SDK returns session data.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.dto.feishu.LoginUserInfoReq;
import com.selmetra.zweb.api.dto.feishu.LoginUserInfoResp;
import com.selmetra.zweb.api.dto.feishu.LoginUserSessionResp;

public interface ApiFeishuUserService {
    /**
     * 用户登录，使用url中传递的code用户登录并初始化用户信息（用户登录态信息）
     * @param req
     * @return
     */
    ApiResult<LoginUserInfoResp> loginByUrlCode(LoginUserInfoReq req);

    /**
     * 用户登录，使用js sdk的code用户登录
     * @param req
     * @return
     */
    ApiResult<LoginUserSessionResp> loginByJsLoginCode(LoginUserInfoReq req);
}
