/*
 * Lets a request reach its controller only when a remote verification service approves its token.
 * preHandle first requires the inter-from setting and a non-blank token. It then prepares a
 * loggable parameter map: the Authorization entry is removed, names listed in the handler method's
 * ApiVerify hideArgs are masked, and any String or JSON value longer than 10000 characters is
 * replaced. That map, the token, client IP, HTTP method, servlet path and inter-from value go to
 * ApiInterService.verify, and a null or unsuccessful result becomes a BusinessException. Both
 * collaborators come in through setters and must be set before the first request.
 */
package com.selmetra.zweb.api.interceptor;

import com.google.gson.JsonElement;
import com.zcj.util.UtilString;
import com.zcj.web.context.HttpContextUtil;
import com.zcj.web.dto.ApiResult;
import com.zcj.web.exception.BusinessException;
import com.selmetra.zweb.api.config.ApiInfo;
import com.selmetra.zweb.api.service.ApiInterService;
import com.selmetra.zweb.properties.ApiProperties;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>接口授权校验的拦截器</p>
 * @ClassName ApiAuthInterceptor
 */
public class ApiAuthInterceptor implements HandlerInterceptor {

    /**
     * ApiProperties
     */
    private ApiProperties apiProperties;

    /**
     * ApiInterService
     */
    private ApiInterService apiInterService;

    /**
     * <p>拦截器处理</p>
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @param handler Object
     * @return Boolean
     * @throws Exception Exception
     */
    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Checked before the token, so a missing selmetra.zweb.api.inter-from setting fails every
        // request with the same configuration error.
        Long interFrom = this.apiProperties.getInterFrom();
        if (interFrom == null) {
            throw new BusinessException("接口权限验证失败：selmetra.zweb.api.inter-from 参数未配置");
        }
        String token = ApiInfo.getTokenByRequest(request);
        String ip = HttpContextUtil.getRemoteIP(request);
        String requestMethod = request.getMethod();
        String requestServletPath = request.getServletPath();
        // Fails before any parameter is read when the token is missing.
        if (UtilString.isBlank(token)) {
            throw new BusinessException("Authorization获取失败");
        }
        // 隐藏敏感参数，并屏蔽超大参数
        Map requestParamMap = HttpContextUtil.getRequestParamOrBody();
        // Dropping this key keeps the token itself out of the parameter string passed to verify;
        // removing an absent key does nothing.
        requestParamMap.remove("Authorization");
        String[] hideArgs = null;
        // Masking names come only from an ApiVerify annotation on a HandlerMethod. Other handler
        // types and unannotated methods leave hideArgs null, so nothing is masked.
        if (handler instanceof HandlerMethod) {
            HandlerMethod h = (HandlerMethod) handler;
            ApiVerify apiVerify = h.getMethodAnnotation(ApiVerify.class);
            if (apiVerify != null) {
                hideArgs = apiVerify.hideArgs();
            }
        }
        if (hideArgs != null && hideArgs.length > 0) {
            for (String hideArg : hideArgs) {
                // An absent name is skipped rather than added, so masking never introduces keys. A
                // present value becomes three asterisks whatever its type.
                if (requestParamMap.containsKey(hideArg)) {
                    requestParamMap.put(hideArg, "***");
                }
            }
        }
        // Length is counted in characters of the value's string form. A 10000-character String is
        // kept, and one of 10001 becomes six asterisks. Values that are neither JsonElement nor
        // String, such as numbers, count as 0 and are always kept.
        final int tooMaxSize = 10000;
        Map requestParamMapFilter = new HashMap();
        requestParamMap.forEach((k, v) -> {
            int paramLength = 0;
            if (v instanceof JsonElement) {
                paramLength = v.toString().length();
            } else if (v instanceof String) {
                paramLength = ((String) v).length();
            }
            if (paramLength <= tooMaxSize) {
                requestParamMapFilter.put(k, v);
            } else {
                requestParamMapFilter.put(k, "******");
            }
        });
        // Only the filtered map is turned into the parameter string; the map from the request
        // context is not sent.
        String requestParamStr = HttpContextUtil.getStringByRequestMap(requestParamMapFilter);
        ApiResult<String> rs = this.apiInterService.verify(token, ip, interFrom,
                requestMethod, requestServletPath, requestParamStr);
        // A null reply counts as failure, so the handler runs only after an explicit success.
        if (rs == null) {
            throw new BusinessException("接口权限验证失败");
        }
        if (!rs.success()) {
            throw new BusinessException("接口权限验证不通过：" + rs.getMessage());
        }
        // Failures are thrown rather than returned as false, so a rejected request never reaches
        // the handler. The error response is whatever the surrounding exception handling produces.
        return true;
    }

    /**
     * <p>拦截器处理</p>
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @param handler Object
     * @param modelAndView ModelAndView
     */
    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) {
    }

    /**
     * <p>拦截器处理</p>
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @param handler Object
     * @param ex Exception
     */
    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
    }

    /**
     * @param apiProperties ApiProperties
     */
    public void setApiProperties(ApiProperties apiProperties) {
        this.apiProperties = apiProperties;
    }

    /**
     * @param apiInterService ApiInterService
     */
    public void setApiInterService(ApiInterService apiInterService) {
        this.apiInterService = apiInterService;
    }

}
