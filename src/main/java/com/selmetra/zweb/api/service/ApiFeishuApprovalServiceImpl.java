/*
 * Posts approval and bot-message requests to the Feishu service under the configured Feishu base
 * path. Every method follows one pattern: append a fixed /api/approval path to
 * apiProperties.getFeishuPath(), then hand the request object, the token from
 * ApiInfo.getToken(true) and the expected result class to the inherited postJson.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.config.ApiInfo;
import com.selmetra.zweb.api.dto.feishu.ApprovalCreateReq;
import com.selmetra.zweb.api.dto.feishu.BotMessageSendCommonReq;
import com.selmetra.zweb.api.dto.feishu.BotMessageUpdateReq;
import com.selmetra.zweb.api.dto.feishu.InstancesReq;
import com.selmetra.zweb.properties.ApiProperties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("hapApiFeishuApprovalService")
public class ApiFeishuApprovalServiceImpl extends BaseRestTemplate implements ApiFeishuApprovalService {
    /**
     * Injected by Spring; every URL in this class starts from its Feishu path, so it must be wired
     * before any call.
     */
    @Autowired
    protected ApiProperties apiProperties;

    @Override
    public ApiResult<String> approvalCreate(ApprovalCreateReq req) {
        String url = apiProperties.getFeishuPath() + "/api/approval/approval-create";
        return super.postJson(url, req, ApiInfo.getToken(true), String.class);
    }

    @Override
    public ApiResult<Void> approvalInstances(InstancesReq req){
        String url = apiProperties.getFeishuPath()+"/api/approval/approval-instances";
        // Void.class is passed here and in updateBotMessage, so callers of these two get only the
        // outcome wrapped in ApiResult, with no payload.
        return super.postJson(url,req,ApiInfo.getToken(true),Void.class);
    }

    @Override
    public ApiResult<String> sendBotMessage(BotMessageSendCommonReq req) {
        String url = apiProperties.getFeishuPath() + "/api/approval/send-bot-message";
        return super.postJson(url, req, ApiInfo.getToken(true), String.class);
    }

    @Override
    public ApiResult<Void> updateBotMessage(BotMessageUpdateReq req) {
        String url = apiProperties.getFeishuPath() + "/api/approval/update-bot-message";
        return super.postJson(url, req, ApiInfo.getToken(true), Void.class);
    }

}
