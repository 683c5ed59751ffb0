/*
 * Declares queries against Feishu multi-dimensional table records and the conversion of one
 * returned record into a PtDataDto. Results come back as untyped objects, which initPtDataByRecord
 * takes apart by field name.
 */
package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.dto.feishu.BitableRecordReq;
import com.selmetra.zweb.api.dto.feishu.BitableRecordsSearchReq;
import com.selmetra.zweb.api.dto.feishu.PtDataDto;

import java.util.List;

public interface ApiFeishuBitableService {
    /**
     * 根据多维表格应用和对应的数据表查询数据列表
     * @param req
     * @return
     */
    @Deprecated
    ApiResult<List<Object>> recordList(BitableRecordReq req);

    /**
     * 查询飞书多维表格应用和对应的数据表查询数据
     * @param req
     * @return
     */
    ApiResult<List<Object>> recordSearch(BitableRecordsSearchReq req);

    /**
     * 根据记录行数据对象转换成通用数据
     * @param recordInfo
     * @return
     */
    PtDataDto initPtDataByRecord(Object recordInfo, String linkFieldName, String dateFieldName);
}
