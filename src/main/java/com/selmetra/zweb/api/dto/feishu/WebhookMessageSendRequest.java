/*
 * Request for sending a message to a webhook address rather than to recipients by id. It carries a
 * generic payload in either content or card, plus an optional signing secret.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

public class WebhookMessageSendRequest<T> {

    @ApiModelProperty(value = "webhook地址", required = true)
    private String webhookUrl;

    @ApiModelProperty(value = "消息类型 包括：text、post、image、interactive、share_chat", required = true)
    private String msg_type;

    @ApiModelProperty(value = "消息内容，支持除卡片消息外的多种消息内容")
    private T content;

    /**
     * Declared with the same type T as content, so a single instance carries only one payload
     * type.
     */
    @ApiModelProperty(value = "卡片消息内容，card和content字段必须二选一")
    private T card;

    /**
     * The signing key is stored as given and read back unchanged through getSecret. This class
     * does not compute any signature itself.
     */
    @ApiModelProperty(value = "签名秘钥")
    private String secret;

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getWebhookUrl() {
        return webhookUrl;
    }

    public void setWebhookUrl(String webhookUrl) {
        this.webhookUrl = webhookUrl;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public T getCard() {
        return card;
    }

    public void setCard(T card) {
        this.card = card;
    }
}
