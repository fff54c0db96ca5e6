/*
 * Provides static shortcuts for ad-hoc GET, POST and form POST calls to any url. Each shortcut
 * creates a GeneralApi client through RpcService and passes its arguments straight on. The
 * synchronous overloads take a response class and cast the returned Object to T. The callback
 * overloads return nothing and deliver the result through an RpcCallback. The annotations on the
 * interface supply the HTTP method and bind the url argument into the {url} template.
 */
package com.bytedance.rpc.service;

import com.bytedance.rpc.serialize.SerializeType;

import app.rpc.invoke.RpcService;
import app.rpc.invoke.ServiceFactory;
import app.rpc.invoke.annotation.Param;
import app.rpc.invoke.annotation.RpcOperation;
import app.rpc.invoke.annotation.SerializeAnnotation;
import app.rpc.invoke.callback.RpcCallback;

public class GeneralService {
    public static <T> T form(String url, Object form, Class<T> responseClass) {
        // A new client is requested on every call. The cast to T is unchecked, so a result of the
        // wrong type fails only where the caller uses it as T.
        return (T) RpcService.createClient(GeneralApi.class).form(url, form, responseClass);
    }

    public static <T> T get(String url, Object params, Class<T> responseClass) {
        return (T) RpcService.createClient(GeneralApi.class).get(url, params, responseClass);
    }

    /**
     * Returns the service factory that RpcService holds for GeneralApi.
     */
    public static ServiceFactory getRpcInvokeContext() {
        return RpcService.getServiceFactory(GeneralApi.class);
    }

    public static <T> T post(String url, Object body, Class<T> responseClass) {
        return (T) RpcService.createClient(GeneralApi.class).post(url, body, responseClass);
    }

    public static <T> void form(String url, Object form, RpcCallback<T> callback) {
        RpcService.createClient(GeneralApi.class).form(url, form, callback);
    }

    public static <T> void get(String url, Object params, RpcCallback<T> callback) {
        RpcService.createClient(GeneralApi.class).get(url, params, callback);
    }

    public static <T> void post(String url, Object body, RpcCallback<T> callback) {
        RpcService.createClient(GeneralApi.class).post(url, body, callback);
    }

    /**
     * Each method pairs an HTTP verb with a {url} template that is filled from the parameter
     * annotated as url.
     */
    public interface GeneralApi {
        @RpcOperation("$GET {url}")
        Object get(@Param("url") String url, Object params, Class<?> responseClass);

        @RpcOperation("$POST {url}")
        Object post(@Param("url") String url, Object body, Class<?> responseClass);

        /**
         * Uses the same POST template as post, but marks the body for FORM serialization.
         */
        @RpcOperation("$POST {url}")
        @SerializeAnnotation(SerializeType.FORM)
        Object form(@Param("url") String url, Object form, Class<?> responseClass);

        @RpcOperation("$GET {url}")
        void get(@Param("url") String url, Object params, RpcCallback<?> callback);

        @RpcOperation("$POST {url}")
        void post(@Param("url") String url, Object body, RpcCallback<?> callback);

        @RpcOperation("$POST {url}")
        @SerializeAnnotation(SerializeType.FORM)
        void form(@Param("url") String url, Object form, RpcCallback<?> callback);
    }
}
