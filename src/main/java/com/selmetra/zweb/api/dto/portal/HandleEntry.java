/*
 * Names one handler account and whether that person must handle (1) or only read (2) the pushed
 * item.
 */
package com.selmetra.zweb.api.dto.portal;

import io.swagger.annotations.ApiModelProperty;

public class HandleEntry {

    public static final Integer HANDLE_TYPE_TO_DO = 1;

    public static final Integer HANDLE_TYPE_TO_READ = 2;

    @ApiModelProperty(value = "处理类型(1-待处理，2-待查阅)", required = true, example = "1")
    private Integer handleType;

    @ApiModelProperty(value = "待处理人工号", required = true, example = "20181355")
    private String handlerAccount;

    /**
     * Leaves both fields null, for tools that create the object first and fill it through the
     * setters.
     */
    public HandleEntry(){}

    /**
     * Nothing is checked here, so any Integer, null included, is stored as handleType.
     */
    public HandleEntry(Integer handleType, String handlerAccount) {
        this.handleType = handleType;
        this.handlerAccount = handlerAccount;
    }

    public Integer getHandleType() {
        return handleType;
    }

    public void setHandleType(Integer handleType) {
        this.handleType = handleType;
    }

    public String getHandlerAccount() {
        return handlerAccount;
    }

    public void setHandlerAccount(String handlerAccount) {
        this.handlerAccount = handlerAccount;
    }
}
