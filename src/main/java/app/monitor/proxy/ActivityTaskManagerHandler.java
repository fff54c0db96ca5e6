/*
 * Invocation handler behind the IActivityTaskManager proxy. Each call on the proxy is first passed
 * by name and arguments to the listener, then run on the saved original object. Its result, or the
 * exception it throws, goes back to the caller.
 */
package app.monitor.proxy;

import app.monitor.association.impl.AssociationStartMonitorImpl;
import app.monitor.listener.CallListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityTaskManagerHandler implements InvocationHandler {

    // hook之前的原始对象
    public Object target;
    public CallListener listener;

    public ActivityTaskManagerHandler(Object target, CallListener listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The listener runs before the real call, so a start is seen even if the call fails. It is
        // cast to AssociationStartMonitorImpl because CallListener declares no methods.
        if (listener != null) {
            String methodName = method.getName();
            ((AssociationStartMonitorImpl) listener).onMethodCalled(methodName, args);
        }

        // Exceptions thrown by the target reach the caller unwrapped, as the target threw them.
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() != null ? e.getCause() : e;
        }
    }
}
