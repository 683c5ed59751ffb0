/*
 * Pairs each bot message update status code with a Chinese display label. Each code string equals
 * its constant's name, and both values are fixed when the constant is created. No lookup from code
 * to constant is given here.
 */
package com.selmetra.zweb.api.dto.feishu.constant;

public enum FeishuBotMessageUpdateStatusEnum {
    APPROVED("APPROVED","已同意"),
    REJECTED("REJECTED","已拒绝"),
    CANCELLED("CANCELLED","已撤回"),
    FORWARDED("FORWARDED","已转交"),
    ROLLBACK("ROLLBACK","已回退"),
    ADD("ADD","已加签"),
    DELETED("DELETED","已删除"),
    PROCESSED("PROCESSED","已处理"),
    ;

    private String status;
    private String statusName;

    FeishuBotMessageUpdateStatusEnum(String status, String statusName) {
        this.status = status;
        this.statusName = statusName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}
