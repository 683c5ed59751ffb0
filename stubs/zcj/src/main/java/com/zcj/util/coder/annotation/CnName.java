/* Stand-in for the maker's com.zcj library (not served): only the members the starter calls. */
package com.zcj.util.coder.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CnName {

    String value();
}
