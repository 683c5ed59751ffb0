/*
 * Names a portal task by appTaskId together with the handler accounts it applies to.
 */
package com.selmetra.zweb.api.dto.portal;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class OperReq {

    @ApiModelProperty(value = "任务id", required = true)
    private String appTaskId;

    @ApiModelProperty(value = "待办任务关联的处理人账号列表", required = true)
    private List<String> handlerAccounts;

    public String getAppTaskId() {
        return appTaskId;
    }

    public void setAppTaskId(String appTaskId) {
        this.appTaskId = appTaskId;
    }

    public List<String> getHandlerAccounts() {
        return handlerAccounts;
    }

    /**
     * The list is stored as given, not copied, so later changes made by the caller show through
     * getHandlerAccounts.
     */
    public void setHandlerAccounts(List<String> handlerAccounts) {
        this.handlerAccounts = handlerAccounts;
    }

}
