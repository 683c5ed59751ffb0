/*
 * Declares three message-sending operations, each taking an agent id and party and user targets,
 * and each returning a list of strings wrapped in an ApiResult.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;

import java.util.List;

public interface ApiWechatMessageService {
    ApiResult<List<String>> sendTextMessage(Integer agentId, String toParty, String toUser, Integer safe);

    ApiResult<List<String>> sendTextCardMessage(Integer agentId, String toParty, String toUser, String title, String description, String url);

    ApiResult<List<String>> sendNewsMessage(Integer agentId, String toParty, String toUser, String title, String description, String url);
}
