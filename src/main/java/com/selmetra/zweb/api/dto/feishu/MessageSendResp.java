/*
 * Carries only the id of a sent message. The underscored field name matches the JSON key
 * message_id.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 发送消息 resp
 */
public class MessageSendResp {

    @ApiModelProperty("消息id")
    private String message_id;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }
}
