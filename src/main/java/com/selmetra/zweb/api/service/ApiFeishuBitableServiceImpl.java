/*
 * Fetches multi-dimensional table records through the Feishu service and turns a single record
 * into a PtDataDto of title, link and optional date. recordList and recordSearch only post to
 * their endpoint and return the rows as plain Objects; initPtDataByRecord then re-serializes one
 * such row with Gson and walks the JSON by field name.
 */
package com.selmetra.zweb.api.service;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zcj.util.UtilDate;
import com.zcj.util.UtilString;
import com.zcj.util.json.gson.GsonInstance;
import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.config.ApiInfo;
import com.selmetra.zweb.api.dto.feishu.BitableRecordReq;
import com.selmetra.zweb.api.dto.feishu.BitableRecordsSearchReq;
import com.selmetra.zweb.api.dto.feishu.PtDataDto;
import com.selmetra.zweb.properties.ApiProperties;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("hapApiFeishuBitableService")
public class ApiFeishuBitableServiceImpl extends BaseRestTemplate implements ApiFeishuBitableService {
    private static final Logger logger = LoggerFactory.getLogger(ApiFeishuBitableServiceImpl.class);

    @Autowired
    protected ApiProperties apiProperties;

    @Override
    public ApiResult<List<Object>> recordList(BitableRecordReq req) {
        String url = apiProperties.getFeishuPath() + "/api/bitable/record-list";
        return super.postJsonList(url, req, ApiInfo.getToken(true), Object.class);
    }

    @Override
    public ApiResult<List<Object>> recordSearch(BitableRecordsSearchReq req) {
        String url = apiProperties.getFeishuPath() + "/api/bitable/record-search";
        return super.postJsonList(url, req, ApiInfo.getToken(true), Object.class);
    }

    @Override
    public PtDataDto initPtDataByRecord(Object recordInfo,String linkFieldName,String dateFieldName){
        // A null record or a blank link field name returns null without logging, unlike the parse
        // failures below.
        if(recordInfo == null || UtilString.isBlank(linkFieldName)){
            return null;
        }
        // The row arrives as an arbitrary Object, so it is turned into JSON text and reparsed into
        // a JsonObject to reach its fields; the same text is logged on failure.
        String json = GsonInstance.GSON_DEFAULT.toJson(recordInfo);
        try {
            PtDataDto result = new PtDataDto();
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();
            // The record must hold a "fields" object, and the link field must be an object with
            // "text" and "link"; a missing key yields null, the next call throws, and the catch
            // returns null.
            JsonObject fields = jsonObject.get("fields").getAsJsonObject();
            JsonObject linkFields = fields.get(linkFieldName).getAsJsonObject();
            result.setTitle(linkFields.get("text").getAsString());
            result.setUrl(linkFields.get("link").getAsString());
            if(UtilString.isNotBlank(dateFieldName)){
                JsonElement dateEle = fields.get(dateFieldName);
                if(dateEle != null){
                    // toPlainString avoids exponent notation: a number serialized as 1.7E12
                    // becomes "1700000000000" before UtilDate parses it. A missing date field
                    // leaves the date unset rather than failing.
                    Date date = UtilDate.format(dateEle.getAsBigDecimal().toPlainString());
                    result.setDate(UtilDate.format(date,"yyyy-MM-dd"));
                }
            }
            return result;
        } catch (Exception e) {
            logger.error("多维表格数据转成图文列表数据失败："+json,e);
            return null;
        }
    }
}
