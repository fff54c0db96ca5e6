/*
 * Installs reflection-based hooks on system service interfaces when the plugin starts. It first
 * hooks the connectivity service through ServiceManagerHook and builds an IConnectivityManager
 * over the hooked binder for NetworkHooks. Only on API level 29, it then registers activity
 * lifecycle callbacks that hold View's mAttachInfo field. It also replaces the object held in
 * mInstance of ActivityTaskManager's IActivityTaskManagerSingleton with one built by
 * ServiceLocator.newProxyForAllInterfaces around ActivityTaskHookCallback. Each stage catches its
 * own failures, so a failed connectivity hook does not stop the later stages.
 */
package app.plugin.hook;

import android.app.Application;
import android.os.Build;
import android.os.IBinder;
import android.view.View;

import app.hook.instrument.service.ServiceManagerHook;
import app.hook.invoke.HookCallback;
import app.hook.network.ActivityTaskHookCallback;
import app.hook.network.NetworkHooks;
import app.hook.network.ViewRootAttachCallbacks;
import app.plugin.base.HookPlugin;
import app.reflect.FieldUtils;
import app.reflect.ReflectUtils;
import app.webview.startup.ServiceLocator;

import com.bytedance.platform.godzilla.common.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DeadSystemExceptionPlugin extends HookPlugin {
    public Application application;

    public DeadSystemExceptionPlugin(Application application) {
        this.application = application;
    }

    @Override
    public String getPluginName() {
        return "DeadSystemExceptionPlugin";
    }

    @Override
    public void start() {
        HookCallback networkHooks = new NetworkHooks();
        try {
            ServiceManagerHook hook = new ServiceManagerHook("connectivity", networkHooks);
            hook.hookServiceCache();
            Class localClass = Class.forName("android.net.IConnectivityManager$Stub");
            Method method = ReflectUtils.findMethod(localClass, "asInterface", IBinder.class);
            // asInterface is static, hence the null receiver. hook.serviceProxy is passed where an
            // IBinder is expected, and the resulting interface object is handed to the callback.
            Object iConnectivityManager = method.invoke(null, hook.serviceProxy);
            networkHooks.attach(iConnectivityManager);
            Logger.a("IConnectivityManagerProxy", "Hook proxy success!", Logger.Level.ERROR);
        } catch (Exception e) {
            Logger.a("IConnectivityManagerProxy", "Hook proxy connectivity Failed!!!", Logger.Level.ERROR);
            e.printStackTrace();
        }
        // Everything below runs only when SDK_INT is exactly 29.
        if (Build.VERSION.SDK_INT == 29) {
            ViewRootAttachCallbacks viewRootAttachCallbacks = new ViewRootAttachCallbacks();
            Application app = this.application;

            try {
                // The looked-up field is stored on the callbacks before the null check, so they
                // may end up holding null.
                Field field = ServiceLocator.getFieldCompat(View.class, "mAttachInfo");
                viewRootAttachCallbacks.attachInfoField = field;
                // When the field is null, the lifecycle callbacks are not registered.
                if (field != null) {
                    field.setAccessible(true);
                    app.registerActivityLifecycleCallbacks(viewRootAttachCallbacks);
                    Logger.a("ViewRootImplHandlerHook", "Hook success ", Logger.Level.ERROR);
                }
            } catch (Throwable e) {
                //Ignore
            }
            HookCallback activityTaskHookCallback = new ActivityTaskHookCallback();
            if (Build.VERSION.SDK_INT < 29) {
                Logger.a("IActivityTaskManagerProxy", "Below android Q,return.", Logger.Level.ERROR);
            } else {
                try {
                    Field instanceField = FieldUtils.findField(Class.forName("android.app.ActivityTaskManager"), "IActivityTaskManagerSingleton");
                    Object ActivityTaskManagerSingleton = null;
                    if (instanceField != null) {
                        ServiceLocator.requireNotNull(instanceField, "The field must not be null");
                        // This is a static field, so it is read with a null target.
                        ActivityTaskManagerSingleton = FieldUtils.readField(instanceField, null);
                    }
                    // This check also rejects a null result, because isInstance(null) is false.
                    // The method then returns without hooking.
                    if (!Class.forName("android.util.Singleton").isInstance(ActivityTaskManagerSingleton)) {
                        return;
                    }
                    ServiceLocator.requireNotNull(ActivityTaskManagerSingleton, "target object must not be null");
                    Field mInstance = FieldUtils.findField(ActivityTaskManagerSingleton.getClass(), "mInstance");
                    Object instance = null;
                    if (mInstance != null) {
                        instance = FieldUtils.readField(mInstance, ActivityTaskManagerSingleton);
                    }
                    // Singleton keeps mInstance null until its first use, so get() is called to
                    // make it create the manager.
                    if (instance == null) {
                        Method method = ReflectUtils.findMethod(ActivityTaskManagerSingleton.getClass(), "get");
                        instance = method.invoke(ActivityTaskManagerSingleton);
                    }

                    final Object originInstance = instance;
                    // Skips a null instance, and any instance whose class is already a
                    // java.lang.reflect.Proxy class.
                    if (originInstance != null && !Proxy.isProxyClass(originInstance.getClass())) {
                        // The callback is marked active and given the original manager before the
                        // replacement object is stored.
                        activityTaskHookCallback.active = true;
                        activityTaskHookCallback.target = originInstance;
                        Object proxyInstance = ServiceLocator.newProxyForAllInterfaces(originInstance, activityTaskHookCallback);
                        ServiceLocator.requireNotNull(ActivityTaskManagerSingleton, "target object must not be null");
                        // mInstance is looked up again on the singleton's class, and made
                        // accessible only if it is not already.
                        Field field2 = FieldUtils.findField(ActivityTaskManagerSingleton.getClass(), "mInstance");
                        if (field2 != null) {
                            ServiceLocator.requireNotNull(field2, "The field must not be null");
                            if (!field2.isAccessible()) {
                                field2.setAccessible(true);
                            }
                            field2.set(ActivityTaskManagerSingleton, proxyInstance);
                        }

                        Logger.a("IActivityTaskManagerProxy", "Hook proxy ActivityTaskManager success!!!", Logger.Level.ERROR);
                    }
                } catch (Throwable e) {
                    Logger.a("IActivityTaskManagerProxy", "Hook proxy ActivityTaskManager Failed!!!", Logger.Level.ERROR);
                    e.printStackTrace();
                }
            }
        }
    }
}
