/*
 * Pairs a list of user_ids with one Card to send to all of them. The underscored name follows the
 * JSON key. Nothing here checks that the list is non-null or non-empty.
 */
package com.selmetra.zweb.api.dto.feishu;

import com.selmetra.zweb.api.dto.feishu.element.Card;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 批量发送卡片消息 请求参数
 */
public class MsgCardReq {

    @ApiModelProperty(value = "用户 user_id 列表", required = true)
    private List<String> user_ids;

    @ApiModelProperty(value = "消息卡片", required = true)
    private Card card;

    public List<String> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<String> user_ids) {
        this.user_ids = user_ids;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }
}
