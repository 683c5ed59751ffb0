package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.dto.feishu.ApprovalCreateReq;
import com.selmetra.zweb.api.dto.feishu.BotMessageSendCommonReq;
import com.selmetra.zweb.api.dto.feishu.BotMessageUpdateReq;
import com.selmetra.zweb.api.dto.feishu.InstancesReq;

/**
 * <p>飞书审批及机器人消息对外服务</p>
 * @ClassName ApiFeishuApprovalService
 */
public interface ApiFeishuApprovalService {

    /**
     * <p>飞书机器人消息发送</p>
     * @param req BotMessageSendCommonReq 机器人消息发送
     * @return ApiResult
     */
    ApiResult<String> sendBotMessage(BotMessageSendCommonReq req);

    /**
     * <p>飞书机器人消息更新</p>
     * @param req BotMessageUpdateReq 机器人消息更新
     * @return ApiResult
     */
    ApiResult<Void> updateBotMessage(BotMessageUpdateReq req);

    /**
     * <p>飞书审批状态修改</p>
     * @param req InstancesReq 审批状态修改
     * @return ApiResult
     */
    ApiResult<Void> approvalInstances(InstancesReq req);

    /**
     * <p>新增飞书审批</p>
     * @param req ApprovalCreateReq 审批创建参数
     * @return ApiResult
     */
    ApiResult<String> approvalCreate(ApprovalCreateReq req);

}
