/*
 * Wraps the one-time code that a login exchanges for user details. The test sends it as the JSON
 * field code.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

/**
 * 用户登录 请求参数
 */
public class LoginUserInfoReq {

    @ApiModelProperty(value = "登录预授权码", required = true)
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
