/*
 * Declares sending text messages to phone numbers and sending and checking verification codes.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;

public interface ApiMessageService {
    ApiResult<String> messageSend(String phones, String message);

    ApiResult<String> verifyCodeSend(String phone);

    ApiResult<String> verifyCodeVerify(String phone, String vcode);
}
