/*
 * Holds card content that is already serialized to a JSON string. Callers must serialize the card
 * structure themselves before setting it.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 更新卡片消息 req
 */
public class MessageUpdateReq {

    @ApiModelProperty(value = "消息卡片的内容，json结构序列化后的字符串", required = true)
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
