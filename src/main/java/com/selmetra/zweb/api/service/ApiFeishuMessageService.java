package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.dto.feishu.ImageUploadReq;
import com.selmetra.zweb.api.dto.feishu.MessageReplyReq;
import com.selmetra.zweb.api.dto.feishu.MessageSendBatchReq;
import com.selmetra.zweb.api.dto.feishu.MessageSendBatchResp;
import com.selmetra.zweb.api.dto.feishu.MessageSendReq;
import com.selmetra.zweb.api.dto.feishu.MessageSendResp;
import com.selmetra.zweb.api.dto.feishu.MessageUpdateReq;
import com.selmetra.zweb.api.dto.feishu.MsgCardReq;
import com.selmetra.zweb.api.dto.feishu.MsgTextReq;
import com.selmetra.zweb.api.dto.feishu.UploadFileReq;
import com.selmetra.zweb.api.dto.feishu.WebhookMessageSendRequest;

import java.io.File;
import java.util.List;

/**
 * Sends, replies to and updates Feishu messages, and uploads images and files for use in messages.
 */
public interface ApiFeishuMessageService {
    /**
     * 批量发送文本类型消息
     * @param msgTextReq
     * @return
     */
    ApiResult<List<String>> messageSend(MsgTextReq msgTextReq);

    /**
     * 批量发送卡片消息
     * @param msgCardReq
     * @return
     */
    ApiResult<List<String>> messageSendCard(MsgCardReq msgCardReq);

    /**
     *     原始-发送消息
     * @param app_id
     * @param app_secret
     * @param receive_id_type
     * @param body
     * @return
     */
    ApiResult<MessageSendResp> originalMessageSend(String app_id, String app_secret, String receive_id_type, MessageSendReq body);

    /**
     * 原始-批量发送消息
     * @param app_id
     * @param app_secret
     * @param body
     * @return
     */
    ApiResult<MessageSendBatchResp> originalMessageSendBatch(String app_id, String app_secret, MessageSendBatchReq body);

    /**
     * 回复消息
     * @param app_id
     * @param app_secret
     * @param message_id
     * @param body
     * @return
     */
    ApiResult<Object> replyMessage(String app_id, String app_secret, String message_id, MessageReplyReq body);

    /**
     * 更新应用发送的卡片消息
     * @param app_id
     * @param app_secret
     * @param message_id
     * @param body
     * @return
     */
    ApiResult<Void> updateCardMessage(String app_id, String app_secret, String message_id, MessageUpdateReq body);

    /**
     * 通过webhook发送自定义机器人消息
     * @param body
     * @return
     */
    ApiResult<Void> sendMessageToWebhook(WebhookMessageSendRequest body);

    /**
     * 根据图片文件上传图片
     * @param image
     * @return
     */
    ApiResult<String> uploadImage(File image);

    /**
     * 根据访问图像的地址上传图片
     * @param req
     * @return
     */
    ApiResult<String> uploadImageByKey(ImageUploadReq req);

    /**
     * 上传文件
     * @param file
     * @param req
     * @return
     */
    ApiResult<String> uploadFile(File file, UploadFileReq req);
}
