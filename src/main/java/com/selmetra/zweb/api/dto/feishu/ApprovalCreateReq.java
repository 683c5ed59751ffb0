/*
 * Request body carrying one required approval flow name, documented for Swagger through its field
 * annotation, with plain accessors and no other logic.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

public class ApprovalCreateReq {
    @ApiModelProperty(value = "流程名称", required = true)
    private String approvalName;

    public String getApprovalName() {
        return approvalName;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName;
    }
}
