package app.rpc.invoke.annotation;

import com.bytedance.rpc.serialize.SerializeType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A service method's settings in one annotation; RpcOperation, UseCommonParams, BizParams and
 * SerializeAnnotation override the matching values.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RpcMethod {
    boolean commonParams() default true;

    SerializeType serialize() default SerializeType.JSON;

    String[] bizParams() default {};
}
