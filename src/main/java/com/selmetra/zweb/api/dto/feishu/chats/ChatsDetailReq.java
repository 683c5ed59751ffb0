/*
 * Carries the app credentials and the ID of the Feishu group chat whose information is requested.
 * It has the same shape as the delete request but is a separate type. Its setters return this, and
 * the required flag on chat_id only affects the generated docs.
 */
package com.selmetra.zweb.api.dto.feishu.chats;

import io.swagger.annotations.ApiModelProperty;

/**
 * 获取群信息 请求
 */
public class ChatsDetailReq {

    @ApiModelProperty("飞书应用的app_id（默认“系统通知”应用）")
    private String feishuAppId;

    @ApiModelProperty("飞书应用的app_secret")
    private String feishuAppSecret;


    @ApiModelProperty(value = "群ID", required = true)
    private String chat_id;


    public String getFeishuAppId() {
        return feishuAppId;
    }

    public ChatsDetailReq setFeishuAppId(String feishuAppId) {
        this.feishuAppId = feishuAppId;
        return this;
    }

    public String getFeishuAppSecret() {
        return feishuAppSecret;
    }

    public ChatsDetailReq setFeishuAppSecret(String feishuAppSecret) {
        this.feishuAppSecret = feishuAppSecret;
        return this;
    }

    public String getChat_id() {
        return chat_id;
    }

    public ChatsDetailReq setChat_id(String chat_id) {
        this.chat_id = chat_id;
        return this;
    }
}
