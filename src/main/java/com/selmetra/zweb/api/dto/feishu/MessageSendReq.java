/*
 * Request body for sending one message to a single receiver. The receiver id, message type and
 * JSON content string are all marked required for the project's Validator annotation. The only
 * constructor fills those three fields and creates a fresh deduplication uuid, so every instance
 * starts with its own key.
 */
package com.selmetra.zweb.api.dto.feishu;

import com.zcj.util.UtilString;
import com.zcj.util.validator.annotation.Validator;

import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 发送消息 req
 */
public class MessageSendReq {

    /**
     * The type of this id comes from a receive_id_type value that this class does not hold, so the
     * caller must supply it elsewhere.
     */
    @ApiModelProperty(value = "依据receive_id_type的值，填写对应的消息接收者id", required = true)
    @Validator(chineseName = "receive_id",required = true)
    private String receive_id;

    //text、post、image、file、audio、media、sticker、interactive、share_chat、share_user等
    @ApiModelProperty(value = "消息类型，包括：text、post、image、file、audio、media、sticker、interactive、share_chat、share_user等", required = true)
    @Validator(chineseName = "msg_type",required = true)
    private String msg_type;

    /**
     * Already-serialized JSON text, unlike the generic content in the batch request.
     */
    @ApiModelProperty(value = "消息内容，json结构序列化后的字符串", required = true)
    @Validator(chineseName = "content",required = true)
    private String content;

    @ApiModelProperty("由开发者生成的唯一字符串序列，用于发送消息请求去重；持有相同uuid的请求1小时内至多成功执行一次")
    private String uuid;

    /**
     * This is the only constructor, so no no-arg constructor exists. Because uuid is regenerated
     * on every construction, two instances built for the same logical message count as separate
     * sends. Callers who want retries deduplicated must copy the uuid across with setUuid.
     */
    public MessageSendReq(String receive_id, String msg_type, String content) {
        this.receive_id = receive_id;
        this.msg_type = msg_type;
        this.content = content;
        // String.valueOf turns the result of UtilString.getLongUUID() into the string form this
        // field stores.
        this.uuid = String.valueOf(UtilString.getLongUUID());
    }

    public String getReceive_id() {
        return receive_id;
    }

    public void setReceive_id(String receive_id) {
        this.receive_id = receive_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
