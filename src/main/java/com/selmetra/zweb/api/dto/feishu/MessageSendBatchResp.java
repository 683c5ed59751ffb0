/*
 * Response to a batch send. It returns one message id and, for each of the four recipient id kinds
 * a batch request accepts, the ids that were rejected as invalid.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @Description 批量发送消息 resp
 */
public class MessageSendBatchResp {

    /**
     * A single id is returned for the whole batch, not one per recipient.
     */
    @ApiModelProperty("消息id")
    private String message_id;

    /**
     * This field and the three below match department_ids, open_ids, user_ids and union_ids in
     * MessageSendBatchReq, one by one.
     */
    @ApiModelProperty("不合法的部门 ID 列表")
    private List<String> invalid_department_ids;

    @ApiModelProperty("不合法的 open_id 列表")
    private List<String> invalid_open_ids;

    @ApiModelProperty("不合法的 user_id 列表")
    private List<String> invalid_user_ids;

    @ApiModelProperty("不合法的 union_id 列表")
    private List<String> invalid_union_ids;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public List<String> getInvalid_department_ids() {
        return invalid_department_ids;
    }

    public void setInvalid_department_ids(List<String> invalid_department_ids) {
        this.invalid_department_ids = invalid_department_ids;
    }

    public List<String> getInvalid_open_ids() {
        return invalid_open_ids;
    }

    public void setInvalid_open_ids(List<String> invalid_open_ids) {
        this.invalid_open_ids = invalid_open_ids;
    }

    public List<String> getInvalid_user_ids() {
        return invalid_user_ids;
    }

    public void setInvalid_user_ids(List<String> invalid_user_ids) {
        this.invalid_user_ids = invalid_user_ids;
    }

    public List<String> getInvalid_union_ids() {
        return invalid_union_ids;
    }

    public void setInvalid_union_ids(List<String> invalid_union_ids) {
        this.invalid_union_ids = invalid_union_ids;
    }
}
