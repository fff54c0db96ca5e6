/*
 * Watches this process's own binder calls that start or reach components of other packages. The
 * hook methods swap the framework's cached IActivityManager or IActivityTaskManager singleton for
 * a dynamic proxy whose handler calls onMethodCalled before forwarding each call. When the
 * singleton does not exist yet, they retry through the handler once a second.
 * dispatchComponentStart picks the argument that names the target from the method name, and a
 * create*Record method drops targets in the host package. A non-null record goes to the reporter
 * from MonitorServiceHolder, directly or through MonitorThreadPool when the call is on the main
 * thread. Each hook outcome is reported with the time elapsed since construction.
 */
package app.monitor.association.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.common.thread.MonitorThreadPool;
import app.deeplink.util.ConfigLogger;
import app.monitor.association.AssociationStartMonitor;
import app.monitor.holder.MonitorServiceHolder;
import app.monitor.listener.CallListener;
import app.monitor.model.StartRecord;
import app.monitor.proxy.ActivityManagerHandler;
import app.monitor.proxy.ActivityTaskManagerHandler;
import app.process.ProcessEnumResolver;

import com.bytedance.common.model.ProcessEnum;
import com.ss.alive.monitor.model.StartType;

import sdk.support.core.app.lifecycle.AppLifecycle;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 通过 hook IActivityManager / IActivityTaskManager 监控启动其他应用组件的调用
 */
public class AssociationStartMonitorImpl implements AssociationStartMonitor, CallListener {
    public final Context context;
    /**
     * Package of the host app; every create*Record method compares targets against it, which
     * leaves the app's own components out of the records.
     */
    public final String hostPackage;
    /**
     * Process kind resolved once at construction; its processSuffix is copied into every record.
     */
    public final ProcessEnum processType;
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Set in the constructor; each reportHookResult call subtracts it to send the milliseconds
     * since the monitor was created, so any retry delays are included.
     */
    public long startTime = 0L;

    public AssociationStartMonitorImpl(Context context) {
        this.context = context;
        hostPackage = context.getPackageName();
        processType = ProcessEnumResolver.getProcessEnum(context);

        startTime = System.currentTimeMillis();
    }

    /**
     * Built with Handler(Callback) during field initialization, before the constructor body runs,
     * so it binds to the constructing thread's Looper and construction throws if that thread has
     * none. Delayed retries therefore run on that same thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_HOOK_ACTIVITY_MANAGER:
                    // msg.obj carries the attempt index boxed by Message.obtain and is unboxed for
                    // the next attempt.
                    hookActivityManager((Integer) msg.obj);
                    break;
                case WHAT_HOOK_ACTIVITY_TASKMANAGER:
                    hookActivityTaskManager((Integer) msg.obj);
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, which a plain Handler leaves
            // empty.
            return false;
        }
    });

    /**
     * Private what codes that tell the two retry messages apart on this handler.
     */
    private static final int WHAT_HOOK_ACTIVITY_MANAGER = 10141755;
    private static final int WHAT_HOOK_ACTIVITY_TASKMANAGER = 10141756;

    /**
     * instance 为空时做一个 delay 重试机制，最多重试到第 5 次
     */
    public final void hookActivityManager(int index) {
        try {
            // Index 5 ends the retries. If the first call passes 0, attempts 0 to 4 each wait one
            // second after a null instance, and the message carrying 5 only reports failure, about
            // five seconds after the first try.
            if (index == 5) {
                ((MonitorServiceHolder) MonitorServiceHolder.Holder.INSTANCE).getReporter().reportHookResult("ActivityManager", false, "hook failed after 5 times", System.currentTimeMillis() - startTime);
                return;
            }

            // Reads the static field that holds the framework's lazily created Singleton for
            // IActivityManager. A missing field throws and lands in the catch, which reports
            // failure without retrying.
            Class<?> singletonClass = Class.forName("android.app.ActivityManager");
            Field singletonField = singletonClass.getDeclaredField("IActivityManagerSingleton");
            singletonField.setAccessible(true);

            Object singleton = singletonField.get(null);
            Class<?> singletonClas2 = Class.forName("android.util.Singleton");
            Field instanceField = singletonClas2.getDeclaredField("mInstance");
            instanceField.setAccessible(true);

            // mInstance stays null until the framework first asks for the service, so a null here
            // means there is nothing to wrap yet.
            Object instance = instanceField.get(singleton);
            if (instance == null) {
                // Schedules the next attempt in one second with the index raised by one, on this
                // handler's Looper thread.
                handler.sendMessageDelayed(Message.obtain(handler, WHAT_HOOK_ACTIVITY_MANAGER, index + 1), 1000L);
                return;
            }
            Class<?> interfaceClass = Class.forName("android.app.IActivityManager");
            // The proxy implements only IActivityManager and forwards every call to the saved
            // instance after ActivityManagerHandler notifies this monitor. Writing it back into
            // mInstance means later lookups through the singleton in this process get the proxy.
            Object proxy = Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(), new Class[]{interfaceClass}, new ActivityManagerHandler(instance, this));
            instanceField.set(singleton, proxy);
            ((MonitorServiceHolder) MonitorServiceHolder.Holder.INSTANCE).getReporter().reportHookResult("ActivityManager", true, "success", System.currentTimeMillis() - startTime);
        } catch (Throwable e) {
            // Any reflection or access failure is logged and reported as a failed hook; unlike a
            // null instance, it does not schedule another attempt.
            ConfigLogger.log("AssociationStartMonitorServiceImpl", "error when hook IActivityManager for AssociationStartMonitor:" + e.getMessage());
            ((MonitorServiceHolder) MonitorServiceHolder.Holder.INSTANCE).getReporter().reportHookResult("ActivityManager", false, "exception: " + e.getMessage(), System.currentTimeMillis() - startTime);
        }
    }

    /**
     * Same steps and retry limit as hookActivityManager, applied to the IActivityTaskManager
     * singleton and wrapped with ActivityTaskManagerHandler.
     */
    public final void hookActivityTaskManager(int index) {
        try {
            if (index == 5) {
                ((MonitorServiceHolder) MonitorServiceHolder.Holder.INSTANCE).getReporter().reportHookResult("ActivityTaskManager", false, "hook failed after 5 times", System.currentTimeMillis() - startTime);
                return;
            }
            Class<?> activityTaskManagerClass = Class.forName("android.app.ActivityTaskManager");
            Field singletonField = activityTaskManagerClass.getDeclaredField("IActivityTaskManagerSingleton");
            singletonField.setAccessible(true);
            Object singleton = singletonField.get(null);
            Class<?> singletonClass = Class.forName("android.util.Singleton");
            Field instanceField = singletonClass.getDeclaredField("mInstance");
            instanceField.setAccessible(true);
            Object instance = instanceField.get(singleton);

            if (instance == null) {
                // Next attempt after 1000 ms with the index raised by one, counted toward the same
                // limit of 5.
                handler.sendMessageDelayed(Message.obtain(handler, WHAT_HOOK_ACTIVITY_TASKMANAGER, index + 1), 1000);
                return;
            }
            Class<?> interfaceClass = Class.forName("android.app.IActivityTaskManager");
            Object proxy = Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(), new Class[]{interfaceClass}, new ActivityTaskManagerHandler(instance, this));
            instanceField.set(singleton, proxy);
            ((MonitorServiceHolder) MonitorServiceHolder.Holder.INSTANCE).getReporter().reportHookResult("ActivityTaskManager", true, "success", System.currentTimeMillis() - startTime);
        } catch (Throwable e) {
            ConfigLogger.log("AssociationStartMonitorServiceImpl", "error when hook IActivityTaskManager for AssociationStartMonitor:" + e.getMessage());
            ((MonitorServiceHolder) MonitorServiceHolder.Holder.INSTANCE).getReporter().reportHookResult("ActivityTaskManager", false, "exception: " + e.getMessage(), System.currentTimeMillis() - startTime);
        }
    }

    public void onMethodCalled(final String methodName, final Object[] args) {
        // Records are built in the caller, so the timestamp, foreground state and stack trace
        // come from it. For calls made on the main thread only the report is handed to the pool.
        dispatchComponentStart(methodName, args);
    }

    /**
     * Runs on the thread making the proxied call. Catching every Throwable keeps a bad argument or
     * a reporter error from reaching the handler, which makes the real binder call only after this
     * returns.
     */
    public void dispatchComponentStart(String methodName, Object[] args) {
        try {
            StartRecord componentStart = null;

            // Each branch matches the method name stored in StartType and reads the argument at
            // the fixed position used for that call. Methods with no matching branch leave the
            // record null and are not reported.
            if (TextUtils.equals(methodName, StartType.START_SERVICE.methodName)) {
                Intent intent = (Intent) args[1];
                componentStart = createIntentRecord(StartType.START_SERVICE, intent);
            } else if (TextUtils.equals(methodName, StartType.BIND_SERVICE.methodName)) {
                Intent intent = (Intent) args[2];
                componentStart = createIntentRecord(StartType.BIND_SERVICE, intent);
            } else if (TextUtils.equals(methodName, StartType.PROVIDER_GET_TYPE.methodName)) {
                Uri uri = (Uri) args[0];
                componentStart = createUriRecord(StartType.PROVIDER_GET_TYPE, uri);
            } else if (TextUtils.equals(methodName, StartType.PROVIDER_QUERY.methodName)) {
                String target = (String) args[2];
                componentStart = createTargetRecord(StartType.PROVIDER_QUERY, target);
            } else if (TextUtils.equals(methodName, StartType.SEND_BROADCAST.methodName)) {
                Intent intent = (Intent) args[1];
                componentStart = createIntentRecord(StartType.SEND_BROADCAST, intent);
            } else if (TextUtils.equals(methodName, StartType.START_ACTIVITY.methodName)) {
                Intent intent = null;
                // Whichever of args[3] or args[2] is an Intent is used, with args[3] checked
                // first. If neither is an Intent, the intent stays null and createIntentRecord
                // returns null.
                if (args[3] instanceof Intent) {
                    intent = (Intent) args[3];
                } else if (args[2] instanceof Intent) {
                    intent = (Intent) args[2];
                }
                componentStart = createIntentRecord(StartType.START_ACTIVITY, intent);
            }

            if (componentStart != null) {
                // Comparing loopers detects the main thread. There the report is submitted to
                // MonitorThreadPool so the main thread does not run it; other threads report
                // inline.
                boolean isInMainThread = Looper.getMainLooper() == Looper.myLooper();
                if (isInMainThread) {
                    final StartRecord record = componentStart;
                    Runnable task = new Runnable() {
                        @Override
                        public void run() {
                            ((MonitorServiceHolder) MonitorServiceHolder.Holder.INSTANCE).getReporter().reportComponentStart(record);
                        }
                    };
                    MonitorThreadPool.EXECUTOR.submit(task);
                } else {
                    ((MonitorServiceHolder) MonitorServiceHolder.Holder.INSTANCE).getReporter().reportComponentStart(componentStart);
                }
            }

        } catch (Throwable e) {
            // Logs both the message and the full stack trace; this call then produces no report.
            ConfigLogger.log("AssociationStartMonitorServiceImpl", "onComponentStart error:" + e.getMessage());
            String errorString = Log.getStackTraceString(e);
            ConfigLogger.log("AssociationStartMonitorServiceImpl", errorString);
        }
    }

    /**
     * Only intents with a component are recorded; an intent whose package is the host, or that has
     * no component, yields null. Example: package null with component com.other/.Svc gives a
     * record with packageName null and target set to component.toString(). With host com.host,
     * component com.host/.Svc gives null.
     */
    public final StartRecord createIntentRecord(StartType type, Intent intent) {
        if (intent != null) {
            // 除了Intent中的包名 对应的target也需要判断
            String packageName = intent.getPackage();
            ComponentName component = intent.getComponent();
            if (TextUtils.equals(packageName, hostPackage) || component == null) {
                return null;
            }

            if (component != null && !TextUtils.equals(component.getPackageName(), hostPackage)) {
                // The stack trace is captured here on the caller's thread, so it shows the code
                // that made the call even when reporting moves to the pool.
                StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
                String stackTrace = Log.getStackTraceString(new Throwable());

                StartRecord record = new StartRecord();
                record.type = type;
                record.timestamp = System.currentTimeMillis();
                // Foreground state is sampled at the moment of the call; background is its
                // negation.
                record.background = !AppLifecycle.getInstance().isForeground();
                record.packageName = packageName;
                record.target = component.toString();
                record.processSuffix = processType.processSuffix;
                record.stackTrace = stackTraceElements;

                return record;
            }
        }

        return null;
    }

    public final StartRecord createTargetRecord(StartType type, String target) {
        // Uses a prefix test, so with host com.host an empty target, com.host.provider or
        // com.hostapp all give null, while com.other.provider is recorded. packageName stays unset
        // for these records.
        if (!TextUtils.isEmpty(target) && !target.startsWith(hostPackage)) {
            StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            String stackTrace = Log.getStackTraceString(new Throwable());

            StartRecord record = new StartRecord();
            record.type = type;
            record.timestamp = System.currentTimeMillis();
            record.background = !AppLifecycle.getInstance().isForeground();
            record.target = target;
            record.processSuffix = processType.processSuffix;
            record.stackTrace = stackTraceElements;

            return record;
        }

        return null;
    }

    public final StartRecord createUriRecord(StartType type, Uri uri) {
        if (uri != null) {
            // Only the URI authority is checked, by prefix against the host package, and a URI
            // without a host yields null. The record's target is the whole URI string.
            String host = uri.getHost();
            if (host != null && !host.startsWith(hostPackage)) {
                StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
                String stackTrace = Log.getStackTraceString(new Throwable());

                StartRecord record = new StartRecord();
                record.type = type;
                record.timestamp = System.currentTimeMillis();
                record.background = !AppLifecycle.getInstance().isForeground();
                record.target = uri.toString();
                record.processSuffix = processType.processSuffix;
                record.stackTrace = stackTraceElements;

                return record;
            }
        }

        return null;
    }

}
