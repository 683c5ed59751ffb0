/*
 * Sends Feishu group-chat create, detail and delete requests to endpoints under /api/chats of the
 * configured Feishu path. All three methods post the request as JSON with the token from
 * ApiInfo.getToken(true) and decode the reply into the class they pass; deleteChats passes
 * Void.class, so its result carries no payload.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.config.ApiInfo;
import com.selmetra.zweb.api.dto.feishu.chats.ChatsCreateReq;
import com.selmetra.zweb.api.dto.feishu.chats.ChatsDeleteReq;
import com.selmetra.zweb.api.dto.feishu.chats.ChatsDetailReq;
import com.selmetra.zweb.api.dto.feishu.chats.CreateChatsResp;
import com.selmetra.zweb.api.dto.feishu.chats.DetailChatsResp;
import com.selmetra.zweb.properties.ApiProperties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("hapApiFeishuChatsService")
public class ApiFeishuChatsServiceImpl extends BaseRestTemplate implements ApiFeishuChatsService {
    /**
     * Supplies the Feishu base path read on every call; Spring must wire it before use.
     */
    @Autowired
    protected ApiProperties apiProperties;

    @Override
    public ApiResult<CreateChatsResp> createChats(ChatsCreateReq req) {
        String url = apiProperties.getFeishuPath() + "/api/chats/create-chats";
        return super.postJson(url, req, ApiInfo.getToken(true), CreateChatsResp.class);
    }

    @Override
    public ApiResult<DetailChatsResp> detailChats(ChatsDetailReq req) {
        String url = apiProperties.getFeishuPath() + "/api/chats/detail-chats";
        return super.postJson(url, req, ApiInfo.getToken(true), DetailChatsResp.class);
    }

    @Override
    public ApiResult<Void> deleteChats(ChatsDeleteReq req) {
        String url = apiProperties.getFeishuPath() + "/api/chats/delete-chats";
        return super.postJson(url, req, ApiInfo.getToken(true), Void.class);
    }
}
