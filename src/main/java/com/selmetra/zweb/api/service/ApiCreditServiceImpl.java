/*
 * Fetches an exchange rate from the credit service. exchangeLatest posts the day and currency to
 * getCreditPath() plus /api/exchange/latest through the inherited post helper, with the token from
 * ApiInfo.getToken(true), and unpacks the reply as a BigDecimal.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.config.ApiInfo;
import com.selmetra.zweb.properties.ApiProperties;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>信用接口对外服务实现</p>
 * @ClassName ApiCreditServiceImpl
 */
@Service("hapApiCreditService")
public class ApiCreditServiceImpl extends BaseRestTemplate implements ApiCreditService {

    /**
     * ApiProperties
     */
    @Autowired
    protected ApiProperties apiProperties;

    /**
     * <p>按照日期和币种获取最新的汇率</p>
     * @param day Date
     * @param currency String
     * @return ApiResult
     */
    @Override
    public ApiResult<BigDecimal> exchangeLatest(Date day, String currency) {
        String url = apiProperties.getCreditPath() + "/api/exchange/latest";
        // Initial capacity 4 fits the two entries. The day is put as a Date object, so its wire
        // format is set by the helper, not here.
        Map<String, Object> params = new HashMap<>(4);
        params.put("day", day);
        params.put("currency", currency);
        return super.post(url, params, ApiInfo.getToken(true), BigDecimal.class);
    }

}
