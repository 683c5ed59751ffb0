/*
 * Holds the user details that a login returns. The fields keep underscores so the JSON keys
 * open_id, employee_id, name and access_token bind by name, as the login test shows. The accessors
 * follow the same names.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 用户登录 响应（用户信息）
 */
public class LoginUserInfoResp implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("用户的Open ID，用于在同一个应用中对用户进行标识")
    private String open_id;

    @ApiModelProperty("用户的User ID，在职员工在企业内的唯一标识")
    private String employee_id;

    @ApiModelProperty("用户姓名")
    private String name;

    /**
     * This is the user's token itself, so anything that logs or serializes this object carries the
     * token too.
     */
    @ApiModelProperty("user_access_token")
    private String access_token;

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
