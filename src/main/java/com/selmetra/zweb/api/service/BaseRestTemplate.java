/*
 * Sends HTTP requests through an injected RestTemplate and turns the replies into typed ApiResult
 * objects. Three transport methods do the work: postStringJson sends a JSON body, postString sends
 * a URL-encoded or multipart form, and getString sends a GET with query values. Each adds the
 * Authorization and trace headers, turns any exception into a generic error, and returns the raw
 * reply text. The typed methods call one of these, stop on a transport error, and otherwise let
 * Gson parse the text as an ApiResult of the requested type.
 */
package com.selmetra.zweb.api.service;

import com.google.gson.internal.$Gson$Types;
import com.zcj.util.UtilString;
import com.zcj.util.UtilUri;
import com.zcj.util.json.gson.GsonInstance;
import com.zcj.web.dto.ApiResult;
import com.zcj.web.dto.ListObj;
import com.zcj.web.mdc.UtilMdc;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.CollectionUtils;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class BaseRestTemplate {

    private static final Logger logger = LoggerFactory.getLogger(BaseRestTemplate.class);

    /**
     * Shared by every request method and set by Spring injection, so it is only filled in when the
     * subclass is itself a Spring bean.
     */
    @Autowired
    protected RestTemplate restTemplate;

    /**
     * 以json方式提交请求，获取响应对象
     *
     * @param url        请求url
     * @param bodyData   请求数据，支持对象或Gson格式字符串
     * @param token      令牌
     * @param dataClass  data响应类型
     * @param <T>        data响应类型
     * @return 响应结果对象，响应为错误时不转换data，即返回的ApiResult不包括data数据
     */
    public <T> ApiResult<T> postJson(String url, Object bodyData, String token, Class<T> dataClass) {
        ApiResult<String> jsonStringResult = postStringJson(url, bodyData, token);
        // Only a transport failure ends here, keeping just its message; an error reported inside a
        // completed reply is parsed below and returned as the remote sent it.
        if (!jsonStringResult.success()) {
            return ApiResult.initError(jsonStringResult.getMessage());
        }
        // Builds the runtime type ApiResult<dataClass> (for SsoDto.class, ApiResult<SsoDto>) so
        // Gson fills data with that class rather than with generic maps.
        ParameterizedType typeOfT = $Gson$Types.newParameterizedTypeWithOwner(null, ApiResult.class, dataClass);
        // Gson returns null for null or empty text, so a reply with no body yields a null result
        // rather than an ApiResult.
        return GsonInstance.GSON_DEFAULT.fromJson(jsonStringResult.getData(), typeOfT);
    }

    /**
     * 以json方式提交请求，获取List响应对象
     *
     * @param url        请求url
     * @param bodyData   请求数据，支持对象或Gson格式字符串
     * @param token      令牌
     * @param dataClass  data响应类型
     * @param <T>        data响应类型
     * @return 响应结果对象，响应为错误时不转换data，即返回的ApiResult不包括data数据
     */
    public <T> ApiResult<List<T>> postJsonList(String url, Object bodyData, String token, Class<T> dataClass) {
        ApiResult<String> jsonStringResult = postStringJson(url, bodyData, token);
        if (!jsonStringResult.success()) {
            return ApiResult.initError(jsonStringResult.getMessage());
        }
        // Nests the types in two steps, first List<dataClass> and then ApiResult<List<dataClass>>,
        // so each list element is parsed as dataClass.
        Type typeOfList = $Gson$Types.newParameterizedTypeWithOwner(null, List.class, dataClass);
        ParameterizedType typeOfT = $Gson$Types.newParameterizedTypeWithOwner(null, ApiResult.class, typeOfList);
        return GsonInstance.GSON_DEFAULT.fromJson(jsonStringResult.getData(), typeOfT);
    }

    /**
     * 以json方式提交请求，获取ListObj响应对象
     *
     * @param url        请求url
     * @param bodyData   请求数据，支持对象或Gson格式字符串
     * @param token      令牌
     * @param dataClass  data响应类型
     * @param <T>        data响应类型
     * @return 响应结果对象，响应为错误时不转换data，即返回的ApiResult不包括data数据
     */
    public <T> ApiResult<ListObj<T>> postJsonListObj(String url, Object bodyData, String token, Class<T> dataClass) {
        ApiResult<String> jsonStringResult = postStringJson(url, bodyData, token);
        if (!jsonStringResult.success()) {
            return ApiResult.initError(jsonStringResult.getMessage());
        }
        // Same two-step nesting as the list case, but with ListObj<dataClass> as the data type.
        Type typeOfList = $Gson$Types.newParameterizedTypeWithOwner(null, ListObj.class, dataClass);
        ParameterizedType typeOfT = $Gson$Types.newParameterizedTypeWithOwner(null, ApiResult.class, typeOfList);
        return GsonInstance.GSON_DEFAULT.fromJson(jsonStringResult.getData(), typeOfT);
    }

    /**
     * 以Form方式提交请求，获取响应对象
     *
     * @param url        请求url
     * @param params     请求参数
     * @param token      令牌
     * @param dataClass  data响应类型
     * @param <T>        data响应类型
     * @return 响应结果对象，响应为错误时不转换data，即返回的ApiResult不包括data数据
     */
    public <T> ApiResult<T> post(String url, Map<String, Object> params, String token, Class<T> dataClass) {
        // Form counterpart of postJson: the map goes through postString, so null values are
        // dropped and any File value switches the request to multipart.
        ApiResult<String> jsonStringResult = postString(url, params, token);
        if (!jsonStringResult.success()) {
            return ApiResult.initError(jsonStringResult.getMessage());
        }
        ParameterizedType typeOfT = $Gson$Types.newParameterizedTypeWithOwner(null, ApiResult.class, dataClass);
        return GsonInstance.GSON_DEFAULT.fromJson(jsonStringResult.getData(), typeOfT);
    }

    /**
     * 以Form方式提交请求，获取List响应对象
     *
     * @param url        请求url
     * @param params     请求参数
     * @param token      令牌
     * @param dataClass  data响应类型
     * @param <T>        data响应类型
     * @return 响应结果对象，响应为错误时不转换data，即返回的ApiResult不包括data数据
     */
    public <T> ApiResult<List<T>> postList(String url, Map<String, Object> params, String token, Class<T> dataClass) {
        // Same steps as post, with the data parsed as List<dataClass>.
        ApiResult<String> jsonStringResult = postString(url, params, token);
        if (!jsonStringResult.success()) {
            return ApiResult.initError(jsonStringResult.getMessage());
        }
        Type typeOfList = $Gson$Types.newParameterizedTypeWithOwner(null, List.class, dataClass);
        ParameterizedType typeOfT = $Gson$Types.newParameterizedTypeWithOwner(null, ApiResult.class, typeOfList);
        return GsonInstance.GSON_DEFAULT.fromJson(jsonStringResult.getData(), typeOfT);
    }

    /**
     * 以Get方式提交请求，获取响应对象
     *
     * @param url        请求url
     * @param params     请求参数
     * @param token      令牌
     * @param dataClass  data响应类型
     * @param <T>        data响应类型
     * @return 响应结果对象，响应为错误时不转换data，即返回的ApiResult不包括data数据
     */
    public <T> ApiResult<T> getObject(String url, Map<String, Object> params, String token, Class<T> dataClass) {
        // GET counterpart: parameters become query values in getString, followed by the same typed
        // parse.
        ApiResult<String> jsonStringResult = getString(url, params, token);
        if (!jsonStringResult.success()) {
            return ApiResult.initError(jsonStringResult.getMessage());
        }
        ParameterizedType typeOfT = $Gson$Types.newParameterizedTypeWithOwner(null, ApiResult.class, dataClass);
        return GsonInstance.GSON_DEFAULT.fromJson(jsonStringResult.getData(), typeOfT);
    }

    /**
     * 以Get方式提交请求，获取List响应对象
     *
     * @param url        请求url
     * @param params     请求参数
     * @param token      令牌
     * @param dataClass  data响应类型
     * @param <T>        data响应类型
     * @return 响应结果对象，响应为错误时不转换data，即返回的ApiResult不包括data数据
     */
    public <T> ApiResult<List<T>> getList(String url, Map<String, Object> params, String token, Class<T> dataClass) {
        ApiResult<String> jsonStringResult = getString(url, params, token);
        if (!jsonStringResult.success()) {
            return ApiResult.initError(jsonStringResult.getMessage());
        }
        Type typeOfList = $Gson$Types.newParameterizedTypeWithOwner(null, List.class, dataClass);
        ParameterizedType typeOfT = $Gson$Types.newParameterizedTypeWithOwner(null, ApiResult.class, typeOfList);
        return GsonInstance.GSON_DEFAULT.fromJson(jsonStringResult.getData(), typeOfT);
    }

    /**
     * 以json方式提交请求，获取JSON格式字符串
     * 1、bodyData为null时；适用Content-Type要求为application/json但参数为空字符串的情况
     *
     * @param url      请求url
     * @param bodyData 请求数据，支持对象或Gson格式字符串，参数请求参数
     * @param token    令牌
     */
    public ApiResult<String> postStringJson(String url, Object bodyData, String token) {
        // The JSON content type is set even when bodyData is null, which gives the JSON-typed
        // request with an empty body described above.
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        // The token is sent as the whole Authorization value with no scheme prefix, and only when
        // it is not blank.
        if (UtilString.isNotBlank(token)) {
            headers.add("Authorization", token);
        }
        // Forwards the log id from the logging context as X-Trace-Id so the remote call can be
        // matched to this request; with no id the header is left out.
        String logId = UtilMdc.getLogId();
        if (UtilString.isNotBlank(logId)) {
            headers.add("X-Trace-Id", logId);
        }
        // bodyData is handed to RestTemplate unchanged, and the RestTemplate's message converters
        // decide how a String or an object is written.
        HttpEntity request = new HttpEntity(bodyData, headers);
        String remoteResultString = null;
        try {
            // The reply is read as plain text so that parsing stays in the typed callers; any
            // status the RestTemplate's error handler rejects throws and is caught below.
            remoteResultString = restTemplate.postForObject(url, request, String.class);
        } catch (Exception e) {
            logger.error("RESTful请求失败：" + url + "；错误信息：" + e.getMessage(), e);
            // Every exception, connection failures included, becomes the same generic error
            // message; the details appear only in the log, together with the url.
            return ApiResult.initError("接口调用失败");
        }
        // Success here only means the call completed; the text may still hold an error ApiResult
        // from the remote.
        return ApiResult.initSuccess(remoteResultString);
    }

    /**
     * 以Form方式提交请求，获取JSON格式字符串
     *
     * @param url    请求url
     * @param params 请求参数
     * @param token  令牌
     */
    public ApiResult<String> postString(String url, Map<String, Object> params, String token) {
        // Set when any value is a File, and later used to choose the content type.
        boolean includeFile = false;
        MultiValueMap<String, Object> map = null;
        // A null or empty params map leaves map null, so the form is sent with no body.
        if (!CollectionUtils.isEmpty(params)) {
            map = new LinkedMultiValueMap<>();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                // A key whose value is null is not sent at all, rather than being sent as an empty
                // field.
                if (value == null) {
                    continue;
                }
                // Files are wrapped as FileSystemResource so they are written as file parts; every
                // other value is sent as its String.valueOf text, so Boolean true becomes "true".
                if (value instanceof File) {// 文件
                    FileSystemResource fileSystemResource = new FileSystemResource((File) value);
                    map.add(entry.getKey(), fileSystemResource);
                    includeFile = true;
                } else {
                    map.add(entry.getKey(), String.valueOf(value));
                }
            }
        }
        HttpHeaders headers = new HttpHeaders();
        if (UtilString.isNotBlank(token)) {
            headers.add("Authorization", token);
        }
        String logId = UtilMdc.getLogId();
        if (UtilString.isNotBlank(logId)) {
            headers.add("X-Trace-Id", logId);
        }
        // A single File among the values makes the whole request multipart/form-data; otherwise
        // the form is url-encoded.
        if (includeFile) {
            headers.add("content-type", "multipart/form-data");
        } else {
            headers.add("Content-Type", "application/x-www-form-urlencoded");
        }
        HttpEntity<MultiValueMap<String, Object>> request = new HttpEntity<>(map, headers);
        String remoteResultString = null;
        try {
            remoteResultString = restTemplate.postForObject(url, request, String.class);
        } catch (Exception e) {
            logger.error("RESTful请求失败：" + url + "；错误信息：" + e.getMessage(), e);
            return ApiResult.initError("接口调用失败");
        }
        return ApiResult.initSuccess(remoteResultString);
    }

    /**
     * Get 请求
     *
     * @param url    请求url
     * @param params 请求参数
     * @param token  令牌
     */
    public ApiResult<String> getString(String url, Map<String, Object> params, String token) {
        String theUrl = url;
        Map<String, String> theParams = new HashMap<>(16);
        if (!CollectionUtils.isEmpty(params)) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value == null) {
                    continue;
                }
                String valueStr = String.valueOf(value);
                // The URL receives a {key} placeholder rather than the value; the value goes into
                // theParams, and RestTemplate expands it into the placeholder, so loginToken adds
                // {loginToken} to the URL and its value is filled in at send time.
                theUrl = UtilUri.urlAddParam(theUrl, entry.getKey(), "{" + entry.getKey() + "}");
                theParams.put(entry.getKey(), valueStr);
            }
        }
        HttpHeaders headers = new HttpHeaders();
        if (UtilString.isNotBlank(token)) {
            headers.add("Authorization", token);
        }
        String logId = UtilMdc.getLogId();
        if (UtilString.isNotBlank(logId)) {
            headers.add("X-Trace-Id", logId);
        }
        // A GET carries no body, so the entity holds only the headers and no content type is set.
        HttpEntity<MultiValueMap<String, Object>> headerExistEntity = new HttpEntity<>(headers);
        String remoteResultString = null;
        try {
            // The last argument supplies the values for the {key} placeholders added above.
            remoteResultString = restTemplate.exchange(theUrl, HttpMethod.GET, headerExistEntity, String.class, theParams).getBody();
        } catch (Exception e) {
            // Logs the url passed in rather than theUrl, so parameter values are not written to
            // the log.
            logger.error("REST请求失败：" + url + "；错误信息：" + e.getMessage(), e);
            return ApiResult.initError("接口调用失败");
        }
        return ApiResult.initSuccess(remoteResultString);
    }

}
