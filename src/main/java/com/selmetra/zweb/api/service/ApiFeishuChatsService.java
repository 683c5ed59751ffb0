/*
 * Declares create, detail and delete operations for Feishu group chats, each taking its own
 * request type and returning its response wrapped in ApiResult, with delete returning no payload.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.dto.feishu.chats.ChatsCreateReq;
import com.selmetra.zweb.api.dto.feishu.chats.ChatsDeleteReq;
import com.selmetra.zweb.api.dto.feishu.chats.ChatsDetailReq;
import com.selmetra.zweb.api.dto.feishu.chats.CreateChatsResp;
import com.selmetra.zweb.api.dto.feishu.chats.DetailChatsResp;

public interface ApiFeishuChatsService {
    /**
     * 创建群组
     * @param req
     * @return
     */
    ApiResult<CreateChatsResp> createChats(ChatsCreateReq req);

    /**
     * 获取群组详细信息
     * @param req
     * @return
     */
    ApiResult<DetailChatsResp> detailChats(ChatsDetailReq req);

    /**
     * 删除群组
     * @param req
     * @return
     */
    ApiResult<Void> deleteChats(ChatsDeleteReq req);
}
