/* Stand-in for the maker's com.zcj library (not served): only the members the starter calls. */
package com.zcj.web.exception;

public class BusinessException extends RuntimeException {

    public BusinessException(String message) {
        super(message);
    }
}
