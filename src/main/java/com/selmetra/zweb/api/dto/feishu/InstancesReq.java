/*
 * Request body naming an approval instance by its code and the status to give it. Both fields are
 * marked required only in the Swagger metadata, and nothing here enforces it.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

/**
 * 飞书审批状态修改 请求参数
 */
public class InstancesReq {

    @ApiModelProperty(value = "审批实例code", required = true)
    private String instanceCode;

    @ApiModelProperty(value = "审批状态", required = true)
    private String status;

    public String getInstanceCode() {
        return instanceCode;
    }

    public void setInstanceCode(String instanceCode) {
        this.instanceCode = instanceCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
