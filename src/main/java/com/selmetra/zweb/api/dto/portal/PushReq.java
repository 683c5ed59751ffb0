/*
 * Carries one portal push: a titled item of a business type, links to its mobile and PC detail
 * pages, a per-person task id, an optional start time, the handlers to notify, and the sending
 * application and initiator. The length limits and code values exist only in the API annotations;
 * no setter checks them, so values are stored exactly as given, null included. Each handleEntry
 * item pairs an account with to-do or to-read handling.
 */
package com.selmetra.zweb.api.dto.portal;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class PushReq {

    @ApiModelProperty(value = "标题 (最长30字符)", required = true)
    private String title;

    /**
     * These codes are separate from HandleEntry.handleType: 1 means 待办 here, while 1 there means
     * to-do handling, so the two fields must not be mixed.
     */
    @ApiModelProperty(value = "业务类型 (1-待办 2-留言 3-抄送 4-已办)", required = true, example = "1")
    private Integer businessType;

    @ApiModelProperty(value = "移动端详情页面url (最长200字符)", required = true)
    private String detailUrl;

    @ApiModelProperty(value = "PC端详情页面url (最长200字符)", required = true)
    private String webDetailUrl;

    @ApiModelProperty(value = "任务id (一条流程针对每个人生成的不同ID，最长200字符)", required = true, example = "DEMO-1234567890")
    private String appTaskId;

    /**
     * Kept as a plain string, so its format is never parsed here, and this class sets no default:
     * a null stays null.
     */
    @ApiModelProperty(value = "发起时间（默认当前时间）", example = "2022-01-01 01:01:01")
    private String sponsorTime; //格式 yyyy-MM-dd HH:mm:ss

    /**
     * Not marked required; each entry carries its own handleType, so one push can reach some
     * people as to-do and others as to-read.
     */
    @ApiModelProperty("处理人和处理类型列表")
    private List<HandleEntry> handleEntry;

    @ApiModelProperty(value = "认证中心分配的应用ID", required = true)
    private String customClientId;

    @ApiModelProperty(value = "流程发起人工号", required = true)
    private String customFromUser;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public String getCustomClientId() {
        return customClientId;
    }

    public void setCustomClientId(String customClientId) {
        this.customClientId = customClientId;
    }

    public String getCustomFromUser() {
        return customFromUser;
    }

    public void setCustomFromUser(String customFromUser) {
        this.customFromUser = customFromUser;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getWebDetailUrl() {
        return webDetailUrl;
    }

    public void setWebDetailUrl(String webDetailUrl) {
        this.webDetailUrl = webDetailUrl;
    }

    public String getAppTaskId() {
        return appTaskId;
    }

    public void setAppTaskId(String appTaskId) {
        this.appTaskId = appTaskId;
    }

    public String getSponsorTime() {
        return sponsorTime;
    }

    public void setSponsorTime(String sponsorTime) {
        this.sponsorTime = sponsorTime;
    }

    public List<HandleEntry> getHandleEntry() {
        return handleEntry;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setHandleEntry(List<HandleEntry> handleEntry) {
        this.handleEntry = handleEntry;
    }

}
