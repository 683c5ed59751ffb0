/*
 * Holds, as a plain serializable bean, the state of one single sign-on login: the sign-on token,
 * the user's id, department, username, real name and work code, the module's id, name and system
 * name, an authorization string, and a second token with its lifetime in seconds and its secret.
 * Every field is a boxed type or String that starts as null and changes only through its setter.
 * Nothing is computed, checked or derived, so callers must handle any field being null. Getters
 * and setters just read and write the field.
 */
package com.selmetra.zweb.api.dto.sso;

import java.io.Serializable;

/**
 * SSO登录用户信息，其中包含被登录用户信息和应用中的系统信息
 */
public class SsoDto implements Serializable {

    /**
     * An explicit serial version keeps deserialization working when fields are added compatibly.
     * Changing this number makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 登录SSO的Token字符串
     */
    private String token;

    /**
     * 被登录用户的主键
     */
    private Long userId;

    /**
     * 被登录用户的部门Id
     */
    private Long deptId;

    /**
     * 系统模块主键
     */
    private Long moduleId;

    /**
     * 用户名
     */
    private String username;

    /**
     * 用户姓名
     */
    private String userRealname;

    /**
     * 用户工号
     */
    private String workcode;

    /**
     * 系统模块名称
     */
    private String moduleName;

    /**
     * 系统模块的系统名称
     */
    private String moduleSystemName;

    /**
     * 授权信息
     */
    private String auth;

    /**
     * 用户、系统完善信息的Token字符串，独立于token之外
     */
    private String loginToken;

    /**
     * 用户、系统完善信息的Token有效时长（秒）
     */
    private Integer loginTokenExpiresSecond;

    /**
     * 用户、系统完善信息的Token密钥
     */
    private String loginTokenSecret;

    /**
     * @return token
     */
    public String getToken() {
        // The sign-on token is independent of loginToken. Each is set by its own setter, and one
        // being present says nothing about the other.
        return token;
    }

    /**
     * @return deptId
     */
    public Long getDeptId() {
        return deptId;
    }

    /**
     * @param deptId deptId
     */
    public void setDeptId(Long deptId) {
        // Stored as given, with no lookup; a null department id means it was never filled.
        this.deptId = deptId;
    }

    /**
     * @return moduleName
     */
    public String getModuleName() {
        return moduleName;
    }

    /**
     * @return moduleId
     */
    public Long getModuleId() {
        return moduleId;
    }

    /**
     * @return loginTokenExpiresSecond
     */
    public Integer getLoginTokenExpiresSecond() {
        return loginTokenExpiresSecond;
    }

    /**
     * @param loginTokenExpiresSecond loginTokenExpiresSecond
     */
    public void setLoginTokenExpiresSecond(Integer loginTokenExpiresSecond) {
        // No range check is made, so a null, zero or negative lifetime is stored exactly as
        // passed, and any expiry handling lies with the caller.
        this.loginTokenExpiresSecond = loginTokenExpiresSecond;
    }

    /**
     * @return workcode
     */
    public String getWorkcode() {
        return workcode;
    }

    /**
     * @param workcode workcode
     */
    public void setWorkcode(String workcode) {
        this.workcode = workcode;
    }

    /**
     * @param moduleId moduleId
     */
    public void setModuleId(Long moduleId) {
        // Module id, name and system name are separate fields, and setting one never updates the
        // others.
        this.moduleId = moduleId;
    }

    /**
     * @param moduleName moduleName
     */
    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * @return moduleSystemName
     */
    public String getModuleSystemName() {
        return moduleSystemName;
    }

    /**
     * @return username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param username username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * @param moduleSystemName moduleSystemName
     */
    public void setModuleSystemName(String moduleSystemName) {
        this.moduleSystemName = moduleSystemName;
    }

    /**
     * @param userId userId
     */
    public void setUserId(Long userId) {
        // A boxed Long, so null stands for "not set" and is distinct from zero.
        this.userId = userId;
    }

    /**
     * @return userRealname
     */
    public String getUserRealname() {
        return userRealname;
    }

    /**
     * @return loginToken
     */
    public String getLoginToken() {
        return loginToken;
    }

    /**
     * @param loginToken loginToken
     */
    public void setLoginToken(String loginToken) {
        // Nothing ties this token to loginTokenExpiresSecond or loginTokenSecret. Each of the
        // three is written separately, so a caller filling one must fill the others itself to keep
        // them consistent.
        this.loginToken = loginToken;
    }

    /**
     * @return loginTokenSecret
     */
    public String getLoginTokenSecret() {
        return loginTokenSecret;
    }

    /**
     * @param loginTokenSecret loginTokenSecret
     */
    public void setLoginTokenSecret(String loginTokenSecret) {
        // A plain String field like the rest, and no field here is transient, so this value is
        // part of the object's serialized form.
        this.loginTokenSecret = loginTokenSecret;
    }

    /**
     * @param userRealname userRealname
     */
    public void setUserRealname(String userRealname) {
        this.userRealname = userRealname;
    }

    /**
     * @return auth
     */
    public String getAuth() {
        return auth;
    }

    /**
     * @param auth auth
     */
    public void setAuth(String auth) {
        // The authorization string is kept as an opaque value; this class never parses or splits
        // it.
        this.auth = auth;
    }

    /**
     * @param token token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * @return userId
     */
    public Long getUserId() {
        return userId;
    }
}
