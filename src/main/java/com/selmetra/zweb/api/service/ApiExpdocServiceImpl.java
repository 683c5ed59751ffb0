/*
 * Checks an invoice through the expense document service. inspection hands the whole request
 * object to the inherited postJson helper for getExpdocPath() plus /api/invoice/inspection, with
 * the token from ApiInfo.getToken(true), and unpacks the reply as InvoiceInspectionResp.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.config.ApiInfo;
import com.selmetra.zweb.api.dto.expdoc.req.InvoiceInspectionReq;
import com.selmetra.zweb.api.dto.expdoc.resp.InvoiceInspectionResp;
import com.selmetra.zweb.properties.ApiProperties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>费控电子票据对外服务实现</p>
 * @ClassName ApiExpdocServiceImpl
 */
@Service("hapApiExpdocService")
public class ApiExpdocServiceImpl extends BaseRestTemplate implements ApiExpdocService {

    /**
     * ApiProperties
     */
    @Autowired
    protected ApiProperties apiProperties;

    /**
     * 发票真假校验
     *
     * @param req InvoiceInspectionReq 发票真假校验
     * @return ApiResult
     */
    @Override
    public ApiResult<InvoiceInspectionResp> inspection(InvoiceInspectionReq req) {
        String url = apiProperties.getExpdocPath() + "/api/invoice/inspection";
        // Unlike the map-based calls, req is passed as one object with no local checks, so even a
        // null req goes straight to the helper.
        return super.postJson(url, req, ApiInfo.getToken(true), InvoiceInspectionResp.class);
    }
    
}
