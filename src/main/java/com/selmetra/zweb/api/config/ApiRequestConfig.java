package com.selmetra.zweb.api.config;

/**
 * API接口设置(已弃用)
 */
@Deprecated
public class ApiRequestConfig {
}
