// Stand-in for the RPC library's RpcKeep: marks a request/response model class (or enum) so that
// a shrinker keeps it and its field names, which are the keys of its wire form.
package com.bytedance.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RpcKeep {
}
