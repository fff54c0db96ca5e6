/*
 * Caches what a proxied service method needs for a call. This covers the position and type of its
 * callback parameter, plus settings read from its annotations: operation, verb and path,
 * serialization type, and common and business parameters. The constructor only inspects parameter
 * types. Annotations are parsed lazily by getFilteredAnnotations, which also keeps the method's
 * remaining annotations. copyArgsExcluding removes the callback from an argument array.
 */
package app.rpc.invoke;

import app.rpc.invoke.annotation.BizParams;
import app.rpc.invoke.annotation.RpcMethod;
import app.rpc.invoke.annotation.RpcOperation;
import app.rpc.invoke.annotation.SerializeAnnotation;
import app.rpc.invoke.annotation.UseCommonParams;
import app.rpc.invoke.callback.RpcCallback;
import app.rpc.invoke.util.CharSequenceUtils;
import com.bytedance.rpc.serialize.SerializeType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class MethodMeta {
    public Method method;
    public String operation;
    public String[] bizParams;
    public SerializeType serializeType;
    public String path;
    public boolean post;
    public boolean useCommonParams;
    public Annotation[] methodAnnotations;
    public Annotation[][] paramAnnotations;

    public Class serviceClass;
    public Type callbackType;

    public int paramCount;
    /**
     * -1 means no parameter is an RpcCallback; otherwise this is the index of the first such
     * parameter.
     */
    public int callbackIndex = -1;

    public MethodMeta(Class clazz, Method method) {
        this.method = method;
        this.serviceClass = clazz;
        final Type[] paramTypes = method.getGenericParameterTypes();
        final int paramCount = paramTypes == null ? 0 : paramTypes.length;
        this.paramCount = paramCount;
        if (paramCount > 0) {
            // Both plain classes and parameterized types such as RpcCallback<User> count; for the
            // latter, the raw type is tested. The loop stops at the first match, so any later
            // callback parameter is ignored.
            for (int index = 0; index < paramCount; index++) {
                final Type type = paramTypes[index];
                if (type instanceof Class) {
                    if (RpcCallback.class.isAssignableFrom((Class) paramTypes[index])) {
                        callbackIndex = index;
                        this.callbackType = type;
                        // Only one callback parameter here.
                        break;
                    }
                } else if (type instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) type).getRawType();
                    if (rawType instanceof Class && RpcCallback.class.isAssignableFrom((Class) rawType)) {
                        callbackIndex = index;
                        this.callbackType = type;
                        break;
                    }
                }
            }
        }
    }

    /**
     * RpcMethod supplies the defaults: common params on, JSON, and no business params when it is
     * absent. BizParams, UseCommonParams and SerializeAnnotation override its values when present.
     */
    public final void parseAnnotations(Method method) {
        RpcOperation rpcOperation = method.getAnnotation(RpcOperation.class);
        SerializeAnnotation serialize = method.getAnnotation(SerializeAnnotation.class);
        UseCommonParams useCommonParams = method.getAnnotation(UseCommonParams.class);
        RpcMethod rpcMethod = method.getAnnotation(RpcMethod.class);
        BizParams bizParams = method.getAnnotation(BizParams.class);
        final boolean commonParams = rpcMethod == null ? true : rpcMethod.commonParams();
        final SerializeType serializeType = rpcMethod == null ? SerializeType.JSON : rpcMethod.serialize();
        final String[] bizParamsArr = rpcMethod == null ? CharSequenceUtils.EMPTY_STRING_ARRAY : rpcMethod.bizParams();
        {
            this.bizParams = bizParams != null ? bizParams.value() : bizParamsArr;
            this.useCommonParams = useCommonParams != null ? useCommonParams.value() : commonParams;
            this.serializeType = serialize != null ? serialize.value() : serializeType;
        }
        final String operation = this.operation = rpcOperation == null ? "" : rpcOperation.value();
        // rpcOperation annotation is required
        if (CharSequenceUtils.isEmpty(operation))
            throw new RuntimeException(String.format(
                    "%s#%s should use annotation with RpcOperation",
                    serviceClass.getSimpleName(),
                    method.getName()));

        // split $POST /xx/xx
        int start = operation.indexOf('$') + 1;
        // The verb is the text between '$' and the next space, and the path is the rest. Example:
        // "$POST /user/get" gives post true and path "/user/get". Without '$', start is 0 and the
        // first word is the verb, so "GET /a" gives post false and path "/a". With no space after
        // the verb, post and path stay unset.
        int end = operation.indexOf(' ', start);
        if (start >= 0 && end > start) {
            this.post = "POST".equalsIgnoreCase(operation.substring(start, end).trim());
            this.path = operation.substring(end + 1).trim();
        }
    }

    /**
     * Expects condensedArgs to be one shorter than args. Example: args [a, cb, b] with
     * excludeIndex 1 copies a, then b, giving [a, b]. Index 0 copies from args[1] onward. An index
     * equal to the condensed length is the last argument, so only the leading part is copied. An
     * empty condensedArgs copies nothing.
     */
    public final void copyArgsExcluding(Object[] args, Object[] condensedArgs, int excludeIndex) {
        final int MAX_SIZE = condensedArgs.length;
        if (MAX_SIZE > 0) {
            if (excludeIndex == 0 || excludeIndex == MAX_SIZE) {
                if (excludeIndex > 0) {
                    System.arraycopy(args, 0, condensedArgs, 0, MAX_SIZE);
                } else {
                    System.arraycopy(args, 1, condensedArgs, 0, MAX_SIZE);
                }
            } else {
                System.arraycopy(args, 0, condensedArgs, 0, excludeIndex);
                System.arraycopy(args, excludeIndex + 1, condensedArgs, excludeIndex, MAX_SIZE - excludeIndex);
            }
        }
    }

    /**
     * Lazy initialization under a lock: parseAnnotations runs once, and methodAnnotations is
     * assigned only after it has run. A non-null value therefore tells later callers that parsing
     * is done.
     */
    public Annotation[] getFilteredAnnotations() {
        if (this.methodAnnotations == null) {
            synchronized (this) {
                if (this.methodAnnotations == null) {
                    parseAnnotations(method);
                    final Annotation[] originAnnotations = method.getAnnotations();
                    if (null != originAnnotations && originAnnotations.length > 0) {
                        ArrayList<Annotation> annotationList = new ArrayList<>(originAnnotations.length);
                        for (Annotation annotation : originAnnotations) {
                            final Class annoClass = annotation.annotationType();
                            // Annotations already read into fields are dropped; all others,
                            // including SerializeAnnotation, are kept in order.
                            if (annoClass == RpcOperation.class) continue;
                            if (annoClass == RpcMethod.class) continue;
                            if (annoClass == UseCommonParams.class) continue;
                            if (annoClass == BizParams.class) continue;
                            annotationList.add(annotation);
                        }
                        if (annotationList.size() > 0) {
                            this.methodAnnotations = annotationList.toArray(new Annotation[annotationList.size()]);
                        }
                    }
                    // An empty array instead of null marks that parsing happened even when no
                    // annotations remain.
                    if (this.methodAnnotations == null) {
                        this.methodAnnotations = new Annotation[0];
                    }
                }
            }
        }
        return this.methodAnnotations;
    }
}
