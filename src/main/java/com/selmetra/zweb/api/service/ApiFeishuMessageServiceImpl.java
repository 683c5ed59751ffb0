/*
 * Forwards Feishu message sending, reply, card update, webhook and upload calls to the Feishu
 * service at apiProperties.getFeishuPath() under /api/message. Most methods post their request
 * object as JSON with the token from ApiInfo.getToken(true). The four original, reply and update
 * calls also put app_id, app_secret and similar values into the URL query via UtilUri.urlAddParam.
 * The two file-upload calls build a parameter map holding the File and go through the inherited
 * post instead of postJson.
 */
package com.selmetra.zweb.api.service;

import com.zcj.util.UtilUri;
import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.config.ApiInfo;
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
import com.selmetra.zweb.properties.ApiProperties;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("hapApiFeishuMessageService")
public class ApiFeishuMessageServiceImpl extends BaseRestTemplate implements ApiFeishuMessageService {
    @Autowired
    protected ApiProperties apiProperties;

    @Override
    public ApiResult<List<String>> messageSend(MsgTextReq msgTextReq) {
        String url = apiProperties.getFeishuPath() + "/api/message/message-send";
        // messageSend and messageSendCard use postJsonList, so the result is a list of Strings
        // decoded from the reply rather than a single value.
        return super.postJsonList(url,msgTextReq,ApiInfo.getToken(true),String.class);
    }

    @Override
    public ApiResult<List<String>> messageSendCard(MsgCardReq msgCardReq) {
        String url = apiProperties.getFeishuPath() + "/api/message/message-send-card";
        return super.postJsonList(url,msgCardReq,ApiInfo.getToken(true),String.class);
    }

    @Override
    public ApiResult<MessageSendResp> originalMessageSend(String app_id, String app_secret, String receive_id_type, MessageSendReq body) {
        String url = apiProperties.getFeishuPath() + "/api/message/original-message-send";
        // app_id, app_secret and receive_id_type travel as query parameters while body goes as the
        // JSON payload; each urlAddParam result is reassigned to url, since Java strings are
        // immutable and a dropped result would lose the parameter.
        url = UtilUri.urlAddParam(url,"app_id",app_id);
        url = UtilUri.urlAddParam(url,"app_secret",app_secret);
        url = UtilUri.urlAddParam(url,"receive_id_type",receive_id_type);
        return super.postJson(url,body,ApiInfo.getToken(true),MessageSendResp.class);
    }

    @Override
    public ApiResult<MessageSendBatchResp> originalMessageSendBatch(String app_id, String app_secret, MessageSendBatchReq body) {
        String url = apiProperties.getFeishuPath() + "/api/message/original-message-send-batch";
        url = UtilUri.urlAddParam(url,"app_id",app_id);
        url = UtilUri.urlAddParam(url,"app_secret",app_secret);
        // Same pattern as originalMessageSend without receive_id_type; the reply decodes into
        // MessageSendBatchResp.
        return super.postJson(url,body,ApiInfo.getToken(true),MessageSendBatchResp.class);
    }

    @Override
    public ApiResult<Object> replyMessage(String app_id, String app_secret, String message_id, MessageReplyReq body) {
        String url = apiProperties.getFeishuPath() + "/api/message/reply-message";
        url = UtilUri.urlAddParam(url,"app_id",app_id);
        url = UtilUri.urlAddParam(url,"app_secret",app_secret);
        url = UtilUri.urlAddParam(url,"message_id",message_id);
        // Object.class leaves the reply's data untyped, so callers must inspect its structure
        // themselves.
        return super.postJson(url,body,ApiInfo.getToken(true),Object.class);
    }

    @Override
    public ApiResult<Void> updateCardMessage(String app_id, String app_secret, String message_id, MessageUpdateReq body) {
        String url = apiProperties.getFeishuPath() + "/api/message/update-card-message";
        url = UtilUri.urlAddParam(url,"app_id",app_id);
        url = UtilUri.urlAddParam(url,"app_secret",app_secret);
        url = UtilUri.urlAddParam(url,"message_id",message_id);
        // With Void.class, only the ApiResult outcome of the card update comes back.
        return super.postJson(url,body,ApiInfo.getToken(true),Void.class);
    }

    @Override
    public ApiResult<Void> sendMessageToWebhook(WebhookMessageSendRequest body) {
        String url = apiProperties.getFeishuPath() + "/api/message/send-message-to-webhook";
        return super.postJson(url,body,ApiInfo.getToken(true),Void.class);
    }

    @Override
    public ApiResult<String> uploadImage(File image) {
        String url = apiProperties.getFeishuPath() + "/api/message/upload-image";
        Map<String,Object> param = new HashMap<>();
        // The File object itself goes into the map under "file" and is handed to post in place of
        // a JSON body.
        param.put("file",image);
        return super.post(url,param,ApiInfo.getToken(true),String.class);
    }

    @Override
    public ApiResult<String> uploadImageByKey(ImageUploadReq req) {
        String url = apiProperties.getFeishuPath() + "/api/message/upload-image-by-key";
        return super.postJson(url,req,ApiInfo.getToken(true),String.class);
    }

    @Override
    public ApiResult<String> uploadFile(File file, UploadFileReq req) {
        String url = apiProperties.getFeishuPath() + "/api/message/upload-file";
        Map<String,Object> param = new HashMap<>();
        param.put("file",file);
        // req must be non-null, since its file_name and duration are read here and sent alongside
        // the file; a null field is stored as a null map value.
        param.put("file_name",req.getFile_name());
        param.put("duration",req.getDuration());
        return super.post(url,param,ApiInfo.getToken(true),String.class);
    }

}
