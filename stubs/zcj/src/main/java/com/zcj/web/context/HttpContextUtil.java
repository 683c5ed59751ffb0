/* Stand-in for the maker's com.zcj library (not served): only the members the starter calls. */
package com.zcj.web.context;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class HttpContextUtil {

    /**
     * The first X-Forwarded-For entry, else the remote address.
     */
    public static String getRemoteIP(HttpServletRequest request) {
        String forwarded = request.getHeader("X-Forwarded-For");
        if (forwarded != null && !forwarded.trim().isEmpty()) {
            return forwarded.split(",")[0].trim();
        }
        return request.getRemoteAddr();
    }

    /**
     * The current request's parameters as a mutable map; several values of one name are joined by commas.
     */
    public static Map<String, Object> getRequestParamOrBody() {
        Map<String, Object> result = new HashMap<>();
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (attributes != null) {
            attributes.getRequest().getParameterMap().forEach((k, v) -> result.put(k, String.join(",", v)));
        }
        return result;
    }

    /**
     * k=v&amp;k2=v2
     */
    public static String getStringByRequestMap(Map<?, ?> map) {
        return map.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
    }
}
