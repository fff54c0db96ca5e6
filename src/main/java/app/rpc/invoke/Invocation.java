/*
 * Builds the description of one proxied call. It holds the method metadata, the arguments, an
 * optional callback, an id from a shared wrapping counter, and the type the result should be
 * decoded into. When the method has a callback parameter, the decode type comes from a generic
 * type argument. Otherwise it comes from the method's declared return type, or from a Class passed
 * as an argument.
 */
package app.rpc.invoke;

import app.rpc.invoke.callback.RpcCallback;
import app.rpc.invoke.util.RangeCounter;
import com.bytedance.rpc.internal.TypeUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public class Invocation {
    public int id;
    public ServiceFactory service;
    public CallOptions options;
    public MethodMeta meta;
    public Type type;
    public Type returnType;
    public Object[] args;
    public RpcCallback callback;

    /**
     * Shared by every invocation. Ids count up from 1 toward 999999999 and then start again.
     */
    public static RangeCounter idCounter = new RangeCounter(1, 999999999);

    public Invocation(ServiceFactory service,
               MethodMeta meta,
               Object[] args,
               RpcCallback callback,
               Type returnType) {
        this.service = service;
        this.meta = meta;
        this.args = args;
        this.callback = callback;

        // Take the next id and wrap back to the start once the maximum is reached.
        RangeCounter counter = idCounter;
        int next = counter.current.getAndIncrement();
        // The value equal to max is still handed out as an id; only the call after it gets start
        // again.
        if (next >= counter.max) {
            counter.current.set(counter.start);
        }
        this.id = next;
        // This is the method's declared return type. The returnType argument is read only in the
        // callback branch and is overwritten in the other branch.
        this.returnType = TypeUtils.canonicalType(this.meta.method.getGenericReturnType());
        if (this.hasCallback()) {
            Type callbackGenericType = null;
            // With a callback, the decode type is the first type argument of the passed
            // returnType; for example, Foo<User> gives User.
            if (returnType instanceof ParameterizedType) {
                final Type[] typeArgs = ((ParameterizedType) returnType).getActualTypeArguments();
                if (typeArgs != null && typeArgs.length != 0) {
                    callbackGenericType = typeArgs[0];
                }
            }

            // A wildcard such as ? extends User cannot be decoded directly. Instead, the first
            // type argument of the callback object's first generic interface is used.
            if (callbackGenericType instanceof WildcardType && callback != null) {
                Type[] interfaces = callback.getClass().getGenericInterfaces();
                if (interfaces != null && interfaces.length > 0 && interfaces[0] instanceof ParameterizedType) {
                    callbackGenericType = ((ParameterizedType) interfaces[0]).getActualTypeArguments()[0];
                }
            }

            this.type = callbackGenericType;
        } else {
            Type resolvedType = returnType = this.returnType;
            // A method declared to return Object can receive its result class as an argument. The
            // last Class among the arguments wins; with none, the return type stays.
            if (resolvedType == Object.class && args.length > 0) {
                Type res = null;
                for (Object t : args) {
                    if (t instanceof Class)
                        res = (Type) t;
                }

                resolvedType = res == null ? returnType : res;
            }
            this.type = resolvedType;
        }
    }

    /**
     * Triggers annotation parsing on first use, since only parseAnnotations fills in operation. A
     * missing operation yields an empty string.
     */
    public String getOperation() {
        if (this.meta.methodAnnotations == null) {
            this.meta.getFilteredAnnotations();
        }
        String operation = this.meta.operation;
        return operation == null ? "" : operation;
    }

    public boolean hasCallback() {
        return this.meta.callbackIndex >= 0;
    }
}
