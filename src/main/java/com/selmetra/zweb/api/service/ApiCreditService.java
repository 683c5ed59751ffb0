package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>信用接口对外服务</p>
 * @ClassName ApiCreditService
 */
public interface ApiCreditService {

    /**
     * 按照日期和币种获取最新的汇率
     *
     * @param day Date
     * @param currency String
     * @return ApiResult
     */
    ApiResult<BigDecimal> exchangeLatest(Date day, String currency);

}
