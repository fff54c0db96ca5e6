// Stand-in for ByteDance's retrofit fork annotation QueryMap of an API method parameter.
package com.bytedance.retrofit2.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface QueryMap {
    /** Whether the names and values are already url-encoded. */
    boolean encode() default false;
}
