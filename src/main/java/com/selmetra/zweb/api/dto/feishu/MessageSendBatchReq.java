/*
 * Request body for sending one message to many recipients, generic over the content type T. T
 * fills either content or card, and recipients can be given as department, open, user or union id
 * lists. The two static factories build a request addressed only by user ids and leave the other
 * recipient lists null.
 */
package com.selmetra.zweb.api.dto.feishu;

import com.selmetra.zweb.api.dto.feishu.constant.FeishuMessageMsgTypeEnum;
import com.selmetra.zweb.api.dto.feishu.element.Text;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @Description 批量发送消息 req
 */
public class MessageSendBatchReq<T> {

    //text、post、image、interactive、share_chat
    @ApiModelProperty(value = "消息类型 包括：text、post、image、interactive、share_chat", required = true)
    private String msg_type;

    /**
     * Holds every non-card payload, while interactive payloads go in card instead.
     */
    @ApiModelProperty(value = "消息内容，支持除卡片消息外的多种消息内容")
    private T content;

    /**
     * Same type T as content. The factory below sets only one of the two.
     */
    @ApiModelProperty(value = "卡片消息内容，card和content字段必须二选一")
    private T card;

    @ApiModelProperty("自定义部门ID 或 open_department_id")
    private List<String> department_ids;

    @ApiModelProperty("用户 open_id 列表")
    private List<String> open_ids;

    @ApiModelProperty("用户 user_id 列表")
    private List<String> user_ids;

    @ApiModelProperty("用户 union_ids 列表")
    private List<String> union_ids;

    /**
     * Wraps the plain string in Text and fixes msg_type to TEXT. For example, ("hi", ["u1","u2"])
     * yields msg_type TEXT, content Text("hi") and user_ids [u1,u2]. The return type is raw, so
     * callers lose the Text type argument.
     */
    public static MessageSendBatchReq initTextReqByUserIds(String msgContent, List<String> userIds){
        MessageSendBatchReq<Text> req = new MessageSendBatchReq<>();
        req.setMsg_type(FeishuMessageMsgTypeEnum.TEXT.getVal());
        req.setContent(new Text(msgContent));
        req.setUser_ids(userIds);
        return req;
    }

    /**
     * Takes any payload as Object, so the returned raw request gives no compile-time check that
     * msgContent suits msgType.
     */
    public static MessageSendBatchReq initReqByUserIds(FeishuMessageMsgTypeEnum msgType,Object msgContent, List<String> userIds){
        MessageSendBatchReq req = new MessageSendBatchReq<>();
        // With a null msgType, msg_type, content and card all stay null and only user_ids is set,
        // so msgContent is dropped.
        if(msgType != null) {
            req.setMsg_type(msgType.getVal());
            // INTERACTIVE sends msgContent into card. Every other type, such as TEXT, sends it
            // into content.
            if(FeishuMessageMsgTypeEnum.INTERACTIVE.equals(msgType)){
                req.setCard(msgContent);
            }else{
                req.setContent(msgContent);
            }
        }
        // The list reference is stored as given. A null or empty list is passed through unchanged.
        req.setUser_ids(userIds);
        return req;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public T getCard() {
        return card;
    }

    public void setCard(T card) {
        this.card = card;
    }

    public List<String> getDepartment_ids() {
        return department_ids;
    }

    public void setDepartment_ids(List<String> department_ids) {
        this.department_ids = department_ids;
    }

    public List<String> getOpen_ids() {
        return open_ids;
    }

    public void setOpen_ids(List<String> open_ids) {
        this.open_ids = open_ids;
    }

    public List<String> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<String> user_ids) {
        this.user_ids = user_ids;
    }

    public List<String> getUnion_ids() {
        return union_ids;
    }

    public void setUnion_ids(List<String> union_ids) {
        this.union_ids = union_ids;
    }
}
