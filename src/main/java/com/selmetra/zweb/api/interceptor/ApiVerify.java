package com.selmetra.zweb.api.interceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * API隐藏敏感参数
 * @ClassName ApiVerify
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiVerify {

    /**
     * 可隐藏敏感参数列表（键值不出现）
     * @return String[]
     */
    String[] hideArgs() default {};

}
