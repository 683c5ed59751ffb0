/*
 * Maps each approval outcome to the label on the finished card's button; initFinishInfo looks
 * constants up by name, so renaming one breaks callbacks that carry the old name.
 */
package com.selmetra.zweb.api.dto.feishu.message;

public enum ApprovalTemplateStatusEnum {
    /**
     * 已同意
     */
    APPROVED("已同意"),
    /**
     * 已拒绝
     */
    REJECTED("已拒绝"),
    /**
     * 已失效
     */
    DISABLE("已失效"),
    /**
     * 已处理
     */
    FINISH("已处理");

    private String btnTitle;

    ApprovalTemplateStatusEnum(String btnTitle){
        this.btnTitle = btnTitle;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

}
