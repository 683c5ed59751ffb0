/*
 * Declares three to-do task operations (push, revoke and finish), each returning an ApiResult with
 * no data payload.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.dto.portal.OperReq;
import com.selmetra.zweb.api.dto.portal.PushReq;

/**
 * 待办接口
 */
public interface ApiPortalTodoTaskService {
    ApiResult<Void> push(PushReq pushReq);

    ApiResult<Void> revoke(OperReq operReq);

    ApiResult<Void> finish(OperReq operReq);
}
