/*
 * Sends three kinds of WeChat message. Each public method builds a URL from the configured wechat
 * base path plus a fixed endpoint, fills a parameter map, and passes it to the inherited postList
 * with String as the element type. Text sends build their own map. Card and news sends share
 * cardParams, so they send the same six keys and differ only by endpoint.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.config.ApiInfo;
import com.selmetra.zweb.properties.ApiProperties;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Forwards WeChat messages to the wechat path as form parameters, using the token from
 * ApiInfo.getToken(true).
 */
@Service("hapApiWechatMessageService")
public class ApiWechatMessageServiceImpl extends BaseRestTemplate implements ApiWechatMessageService {
    @Autowired
    protected ApiProperties apiProperties;

    @Override
    public ApiResult<List<String>> sendTextMessage(Integer agentId, String toParty, String toUser, Integer safe) {
        String url = apiProperties.getWechatPath() + "/api/message/send-text";
        Map<String, Object> params = new HashMap<>();
        params.put("agentId", agentId);
        params.put("toParty", toParty);
        params.put("toUser", toUser);
        params.put("safe", safe);
        // HashMap accepts null values, so a null toParty or toUser still reaches postList as a key
        // rather than being left out.
        return super.postList(url, params, ApiInfo.getToken(true), String.class);
    }

    @Override
    public ApiResult<List<String>> sendTextCardMessage(Integer agentId, String toParty, String toUser, String title, String description, String url) {
        String postUrl = apiProperties.getWechatPath() + "/api/message/send-text-card";
        // Here url is the link inside the card and postUrl is the endpoint. Keeping the two
        // separate stops the card link from being sent as the target.
        return super.postList(postUrl, cardParams(agentId, toParty, toUser, title, description, url), ApiInfo.getToken(true), String.class);
    }

    @Override
    public ApiResult<List<String>> sendNewsMessage(Integer agentId, String toParty, String toUser, String title, String description, String url) {
        String postUrl = apiProperties.getWechatPath() + "/api/message/send-news";
        return super.postList(postUrl, cardParams(agentId, toParty, toUser, title, description, url), ApiInfo.getToken(true), String.class);
    }

    /**
     * Shared by the card and news sends, so adding or renaming a key here changes both requests.
     */
    private Map<String, Object> cardParams(Integer agentId, String toParty, String toUser, String title, String description, String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("agentId", agentId);
        params.put("toParty", toParty);
        params.put("toUser", toUser);
        params.put("title", title);
        params.put("description", description);
        params.put("url", url);
        return params;
    }
}
