/*
 * Base for dynamic-proxy handlers that wrap a service interface. The base field holds the real
 * service object, and intercept runs the strategy check through ApiUtil before forwarding the call
 * to it.
 */
package com.bytedance.privacy.toolkit.service.core;

import android.os.IBinder;

import com.bytedance.privacy.toolkit.utils.ApiUtil;
import com.bytedance.privacy.toolkit.utils.LogPrint;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class IServiceHookBase implements InvocationHandler {
    public Object base;

    public Object intercept(String service, Method method, Object[] args, int countId) throws Throwable {
        try {
            // If controlApiByStrategy throws, the real method is not invoked and that exception
            // propagates to the proxy caller.
            ApiUtil.controlApiByStrategy(service, method.getName(), args, countId);
            return method.invoke(base, args);
        } catch (InvocationTargetException e) {
            // Unwrapping rethrows the service's own exception instead of the reflection wrapper.
            throw e.getCause();
        }
    }

    public void setInfo(IBinder base, Method asInterface) {
        try {
            // asInterface is invoked as a static method with the binder to get the typed
            // interface; on failure base keeps its earlier value and the error is only logged.
            this.base = asInterface.invoke(null, base);
        } catch (Throwable th) {
            LogPrint.printStackTrace(th);
        }
    }

    public void setInfo(Object base){
        this.base = base;
    }
}
