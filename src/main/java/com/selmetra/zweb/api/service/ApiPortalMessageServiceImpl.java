/*
 * Sends plain and rich portal messages to users through the portal service at
 * apiProperties.getPortalPath(). Both methods copy every argument into a parameter map under the
 * argument's name. They post that map with the token from ApiInfo.getToken(true) and read the
 * reply as a list of Strings via postList.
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

@Service("hapApiPortalMessageService")
public class ApiPortalMessageServiceImpl extends BaseRestTemplate implements ApiPortalMessageService {
    @Autowired
    protected ApiProperties apiProperties;

    @Override
    public ApiResult<List<String>> send(String appId, String users, String title, String content, String url, String pcUrl) {
        // The request goes to postUrl; the url and pcUrl arguments are only values sent in the
        // map, not the address being called.
        String postUrl = apiProperties.getPortalPath() + "/api/message/send";
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("users", users);
        params.put("title", title);
        params.put("content", content);
        params.put("url", url);
        params.put("pcUrl", pcUrl);

        return super.postList(postUrl, params, ApiInfo.getToken(true), String.class);
    }

    @Override
    public ApiResult<List<String>> sendRich(String appId, String users, String icon, String title, String subject, String summary, String image, String properties, String attachment, String url, String pcUrl) {
        String postUrl = apiProperties.getPortalPath() + "/api/message/send-rich";
        // All eleven arguments go in unchanged, nulls included, as HashMap allows null values.
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("users", users);
        params.put("icon", icon);
        params.put("title", title);
        params.put("subject", subject);
        params.put("summary", summary);
        params.put("image", image);
        params.put("properties", properties);
        params.put("attachment", attachment);
        params.put("url", url);
        params.put("pcUrl", pcUrl);

        return super.postList(postUrl, params, ApiInfo.getToken(true), String.class);
    }
}
