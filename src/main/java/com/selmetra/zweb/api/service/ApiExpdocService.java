package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.dto.expdoc.req.InvoiceInspectionReq;
import com.selmetra.zweb.api.dto.expdoc.resp.InvoiceInspectionResp;

/**
 * <p>费控电子票据对外服务</p>
 * @ClassName ApiExpdocService
 */
public interface ApiExpdocService {

    /**
     * <p>发票真假校验</p>
     * @param req InvoiceInspectionReq 发票真假校验
     * @return ApiResult
     */
    ApiResult<InvoiceInspectionResp> inspection(InvoiceInspectionReq req);

}
