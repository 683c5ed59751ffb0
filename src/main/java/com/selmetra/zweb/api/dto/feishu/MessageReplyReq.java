/*
 * Request body for replying to a message, holding a JSON content string, its message type, an
 * optional thread flag and an optional deduplication key, all reached through plain getters and
 * setters.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 回复消息 req
 */
public class MessageReplyReq {

    @ApiModelProperty(value = "消息内容 json 格式", required = true)
    private String content;

    @ApiModelProperty(value = "消息类型", required = true)
    private String msg_type;

    /**
     * A Boolean rather than a boolean, so leaving it null is distinct from explicitly sending
     * false.
     */
    @ApiModelProperty("是否以话题形式回复")
    private Boolean reply_in_thread;

    /**
     * Nothing in this class fills uuid, so it stays null unless the caller sets it.
     */
    @ApiModelProperty("由开发者生成的唯一字符串序列，用于回复消息请求去重；持有相同uuid的请求1小时内至多成功执行一次")
    private String uuid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public Boolean getReply_in_thread() {
        return reply_in_thread;
    }

    public void setReply_in_thread(Boolean reply_in_thread) {
        this.reply_in_thread = reply_in_thread;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
