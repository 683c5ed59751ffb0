/* Stand-in for the maker's com.zcj library (not served): only the members the starter calls. */
package com.zcj.web.dto;

/**
 * A call's outcome: success flag, message and data, read by Gson from the gateway's JSON.
 */
public class ApiResult<T> {

    private boolean success;
    private String message;
    private T data;

    public static <T> ApiResult<T> initSuccess(T data) {
        ApiResult<T> result = new ApiResult<>();
        result.success = true;
        result.data = data;
        return result;
    }

    public static <T> ApiResult<T> initError(String message) {
        ApiResult<T> result = new ApiResult<>();
        result.success = false;
        result.message = message;
        return result;
    }

    public boolean success() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
