package app.rpc.invoke.annotation;

import com.bytedance.rpc.serialize.FieldType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Keeps a model field out of the serialized body; value names where the field goes instead
 * (a header, the query string, or the body of another form).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ExcludedField {
    FieldType value();
}
