/*
 * Pairs a list of user_ids with one text content for a batch send. Like the card request, it only
 * holds values and does no validation of its own.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 批量发送文本消息 请求参数
 */
public class MsgTextReq {

    @ApiModelProperty(value = "用户 user_id 列表", required = true)
    private List<String> user_ids;

    @ApiModelProperty(value = "文本内容", required = true)
    private String content;

    public List<String> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<String> user_ids) {
        this.user_ids = user_ids;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
