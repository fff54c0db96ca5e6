/*
 * Looks up the raw clipboard binder through the hidden ServiceManager class and builds a proxy of
 * the clipboard interface whose calls go to the Clipboard hook. It then wraps the binder so that
 * asking it for its local interface yields that proxy, and puts the wrapped binder into
 * ServiceManager's cache under "clipboard".
 */
package com.bytedance.privacy.toolkit.service.core;

import android.os.IBinder;

import com.bytedance.privacy.toolkit.service.sys.Clipboard;
import com.bytedance.privacy.toolkit.utils.LogPrint;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Puts the toolkit's hooks in front of the system services it watches (the clipboard), so each
 * call passes the strategy check first. Answers whether the hooks are in place.
 */
public final class ServiceActive {
    private ServiceActive() {
    }

    @SuppressWarnings("unchecked")
    public static boolean active() {
        try {
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            IBinder raw = (IBinder) serviceManager.getMethod("getService", String.class).invoke(null, "clipboard");
            // No clipboard service is registered, so there is nothing to wrap.
            if (raw == null) {
                return false;
            }
            Class<?> iface = Class.forName("android.content.IClipboard");
            Method asInterface = Class.forName("android.content.IClipboard$Stub").getMethod("asInterface", IBinder.class);
            Clipboard hook = new Clipboard();
            // The hook gets the raw binder and the Stub's asInterface method, which turns that
            // binder into the real clipboard interface.
            hook.setInfo(raw, asInterface);
            ClassLoader loader = iface.getClassLoader();
            Object service = Proxy.newProxyInstance(loader, new Class[] {iface}, hook);
            IBinder binder = (IBinder) Proxy.newProxyInstance(loader, new Class[] {IBinder.class},
                    (proxy, method, args) -> {
                        // asInterface asks a binder for its local interface first, so answering
                        // here hands out the hooked proxy instead of a remote stub. Every other
                        // binder call goes on to the raw binder.
                        if ("queryLocalInterface".equals(method.getName())) {
                            return service;
                        }
                        try {
                            return method.invoke(raw, args);
                        } catch (InvocationTargetException e) {
                            // Unwraps the reflective wrapper, so the caller sees the binder's own
                            // exception, such as a RemoteException.
                            throw e.getCause();
                        }
                    });
            Field cache = serviceManager.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<String, IBinder>) cache.get(null)).put("clipboard", binder);
            return true;
        } catch (Throwable th) {
            LogPrint.printStackTrace(th);
            return false;
        }
    }
}
