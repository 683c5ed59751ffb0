/*
 * Implements the to-do task operations by posting each request object as JSON to an endpoint under
 * the configured portal path, through the inherited postJson helper. Each call attaches the token
 * from ApiInfo.getToken(true) and declares Void data, so callers read only the success flag and
 * message of the returned ApiResult.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.config.ApiInfo;
import com.selmetra.zweb.api.dto.portal.OperReq;
import com.selmetra.zweb.api.dto.portal.PushReq;
import com.selmetra.zweb.properties.ApiProperties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("hapApiPortalTodoTaskService")
public class ApiPortalTodoTaskServiceImpl extends BaseRestTemplate implements ApiPortalTodoTaskService {

    @Autowired
    protected ApiProperties apiProperties;

    @Override
    public ApiResult<Void> push(PushReq pushReq) {
        String url = apiProperties.getPortalPath() + "/api/todo-task/push";
        // A transport failure comes back as a generic error result, while any reply text from the
        // portal is parsed and returned as the portal sent it.
        return super.postJson(url, pushReq, ApiInfo.getToken(true), Void.class);
    }

    @Override
    public ApiResult<Void> revoke(OperReq operReq) {
        String url = apiProperties.getPortalPath() + "/api/todo-task/revoke";
        return super.postJson(url, operReq, ApiInfo.getToken(true), Void.class);
    }

    @Override
    public ApiResult<Void> finish(OperReq operReq) {
        String url = apiProperties.getPortalPath() + "/api/todo-task/finish";
        return super.postJson(url, operReq, ApiInfo.getToken(true), Void.class);
    }

}
