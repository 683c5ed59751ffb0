/*
 * Serializable holder for a user's session data: the open_id and employee_id identifiers,
 * tenant_key, a session key, and access and refresh tokens with an expiry value. It has no logic
 * beyond getters and setters, so every field is null until set and no conversion is applied to the
 * stored values.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class LoginUserSessionResp implements Serializable {
    /**
     * Fixed serialization version id; changing it, or changing a field type, stops previously
     * serialized instances from being read back.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("用户的Open ID，用于在同一个应用中对用户进行标识")
    private String open_id;

    @ApiModelProperty("用户的User ID，在职员工在企业内的唯一标识")
    private String employee_id;

    @ApiModelProperty("会话密钥")
    private String session_key;

    @ApiModelProperty("用户所在企业唯一标识")
    private String tenant_key;

    @ApiModelProperty("user_access_token")
    private String access_token;

    /**
     * expires_in is a boxed Integer, so it is null when not provided rather than 0; unbox it only
     * after a null check.
     */
    @ApiModelProperty("user_access_token过期时间戳")
    private Integer expires_in;

    @ApiModelProperty("刷新用户 access_token 时使用的 token，过期时间为30天")
    private String refresh_token;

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

    public String getSession_key() {
        return session_key;
    }

    public void setSession_key(String session_key) {
        this.session_key = session_key;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getTenant_key() {
        return tenant_key;
    }

    public void setTenant_key(String tenant_key) {
        this.tenant_key = tenant_key;
    }

    public Integer getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(Integer expires_in) {
        this.expires_in = expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
