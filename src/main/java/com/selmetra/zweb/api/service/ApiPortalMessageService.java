package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;

import java.util.List;

/**
 * Sends portal messages to users; the returned list carries strings from the portal service.
 */
public interface ApiPortalMessageService {

    /**
     * <p>发送门户消息</p>
     * @param appId String
     * @param users String
     * @param title String
     * @param content String
     * @param url String 移动端链接
     * @param pcUrl String PC端链接
     * @return ApiResult
     */
    ApiResult<List<String>> send(String appId, String users, String title, String content, String url, String pcUrl);

    /**
     * <p>发送门户图文消息</p>
     * @param appId String
     * @param users String
     * @param icon String
     * @param title String
     * @param subject String
     * @param summary String
     * @param image String
     * @param properties String
     * @param attachment String
     * @param url String 移动端链接
     * @param pcUrl String PC端链接
     * @return ApiResult
     */
    ApiResult<List<String>> sendRich(String appId, String users, String icon, String title, String subject, String summary,
                                     String image, String properties, String attachment, String url, String pcUrl);
}
