/*
 * Sends text messages and verification codes through the message service at
 * apiProperties.getMessagePath(). Each method packs its arguments into a parameter map and posts
 * it with the token from ApiInfo.getToken(true), decoding the reply as a String.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.config.ApiInfo;
import com.selmetra.zweb.properties.ApiProperties;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("hapApiMessageService")
public class ApiMessageServiceImpl extends BaseRestTemplate implements ApiMessageService {
    @Autowired
    protected ApiProperties apiProperties;

    @Override
    public ApiResult<String> messageSend(String phones, String message) {
        String url = apiProperties.getMessagePath() + "/api/message/send";
        Map<String, Object> params = new HashMap<>();
        // phones goes as a single string value; no splitting or checking of the numbers happens
        // here.
        params.put("phones", phones);
        params.put("message", message);
        return super.post(url, params, ApiInfo.getToken(true), String.class);
    }

    @Override
    public ApiResult<String> verifyCodeSend(String phone) {
        String url = apiProperties.getMessagePath() + "/api/verify-code/send";
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        return super.post(url, params, ApiInfo.getToken(true), String.class);
    }

    @Override
    public ApiResult<String> verifyCodeVerify(String phone, String vcode) {
        String url = apiProperties.getMessagePath() + "/api/verify-code/verify";
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // The code is sent as "vcode" next to "phone"; no local check is made, so the outcome
        // comes only from the reply.
        params.put("vcode", vcode);
        return super.post(url, params, ApiInfo.getToken(true), String.class);
    }
}
