/*
 * Serves as the process-wide PushKeeper: it switches MessageReceiver on or off, starts the push
 * dispatcher, reports whether the sswo activity is finishing, and checks the manifest setup the
 * push components rely on. The check describes each expected component as a ReceiverConfig with
 * class name, process, optional permission and intent filters. Services are then compared through
 * ComponentChecker, while receivers and the one activity are compared against PackageManager data.
 * Declared receiver and activity lists are cached in ComponentChecker static fields guarded by
 * ComponentChecker.class, and each problem is logged with the caller's tag.
 */
package com.a.b;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.ss.android.message.MessageReceiver;
import com.ss.android.message.NotifyIntentService;
import com.ss.android.message.PushJobService;
import com.ss.android.message.sswo.SswoActivity;
import com.ss.android.message.sswo.SswoReceiver;
import com.ss.android.push.daemon.PushReceiver;
import com.ss.android.push.daemon.PushService;

import app.deeplink.util.ComponentChecker;
import app.deeplink.util.ConfigLogger;
import app.deeplink.util.ReceiverConfig;
import app.framework.api.ServiceRegistry;
import app.framework.service.ServiceProvider;
import app.push.PushSdk;
import app.push.keeper.PushDispatcher;
import app.push.keeper.PushKeeper;
import app.deeplink.sink.LogSink;
import app.support.utils.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 用于激活或停活一些组件的开关
 */
public class AKeeperImpl implements PushKeeper {
  /**
   * Holds the single instance created by inst(); volatile, so a thread that sees it non-null also
   * sees a fully constructed object.
   */
  public static volatile AKeeperImpl sWeakRef;

  // 单例
  public static PushKeeper inst() {
    // Double-checked locking: the first read skips the lock once the instance exists, and the
    // second read inside the lock stops two threads that both saw null from creating two
    // instances.
    if (sWeakRef == null) {
      synchronized (AKeeperImpl.class) {
        if (sWeakRef == null) {
          sWeakRef = new AKeeperImpl();
        }
      }
    }
    return sWeakRef;
  }

  @Override public void setReceiverEnabled(Context context) {
    ComponentName localName = new ComponentName(context, MessageReceiver.class);
    PackageManager pm = context.getPackageManager();
    try {
      // The registry's shouldDisable flag picks the disabled or enabled state, and DONT_KILL_APP
      // applies the change without stopping the app. Any exception is printed and swallowed, so
      // the receiver keeps its previous state.
      pm.setComponentEnabledSetting(localName, ServiceProvider.getService(ServiceRegistry.class).shouldDisable() ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED
          : PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void startPush(Context context, Handler handler) {
    // The handler argument is not used; the dispatcher obtained for this context does the work.
    PushDispatcher.getInstance(context).start();
  }

  /**
   * Returns true only when services, receivers and the activity all pass. No group returns early,
   * so every group is checked and logged even after an earlier one fails. getPackageInfo can throw
   * NameNotFoundException while filling the caches.
   */
  @Override public boolean checkPushConfig(Context context, String tag) throws PackageManager.NameNotFoundException {
    Class<ComponentChecker> lock = ComponentChecker.class;

    // Expected services are the notify service and the job service in the :push process, with the
    // job service also requiring BIND_JOB_SERVICE, plus the push service in :pushservice. Each
    // process name comes from AppUtils.appendPackageName with the context and suffix.
    ReceiverConfig[] services = new ReceiverConfig[3];
    ReceiverConfig notifyService = new ReceiverConfig(NotifyIntentService.class.getName());
    notifyService.processName = AppUtils.appendPackageName(context, new StringBuilder(), ":push");
    services[0] = notifyService;
    ReceiverConfig jobService = new ReceiverConfig(PushJobService.class.getName());
    jobService.processName = AppUtils.appendPackageName(context, new StringBuilder(), ":push");
    jobService.permission = "android.permission.BIND_JOB_SERVICE";
    services[1] = jobService;
    ReceiverConfig pushService = new ReceiverConfig(PushService.class.getName());
    pushService.processName = AppUtils.appendPackageName(context, new StringBuilder(), ":pushservice");
    services[2] = pushService;
    // Service problems are left to ComponentChecker.checkServices; its result is held and combined
    // at the end.
    boolean result = ComponentChecker.checkServices(context, tag, "Push", Arrays.asList(services));

    // Expected receivers are MessageReceiver in :push with two filters, PushReceiver in
    // :pushservice with none added, and SswoReceiver in :push listening for user-present and
    // screen on/off.
    ReceiverConfig[] receiverConfigs = new ReceiverConfig[3];
    ReceiverConfig messageReceiver = new ReceiverConfig(MessageReceiver.class.getName());
    messageReceiver.processName = AppUtils.appendPackageName(context, new StringBuilder(), ":push");
    // This system-event filter lists boot, connectivity, media mount/unmount, user-present, screen
    // and power actions, and each must resolve to MessageReceiver.
    ReceiverConfig.IntentFilterConfig systemFilter = new ReceiverConfig.IntentFilterConfig(Arrays.asList("android.intent.action.BOOT_COMPLETED",
        "android.net.conn.CONNECTIVITY_CHANGE", "android.intent.action.MEDIA_MOUNTED", "android.intent.action.MEDIA_UNMOUNTED",
        "android.intent.action.USER_PRESENT", "android.intent.action.SCREEN_OFF", "android.intent.action.SCREEN_ON",
        "android.intent.action.ACTION_POWER_CONNECTED", "android.intent.action.ACTION_POWER_DISCONNECTED"));
    messageReceiver.intentFilters.add(systemFilter);
    ReceiverConfig.IntentFilterConfig packageFilter = new ReceiverConfig.IntentFilterConfig(
        Arrays.asList("android.intent.action.PACKAGE_ADDED", "android.intent.action.PACKAGE_REMOVED"),
        null, Uri.parse(AppUtils.newBuilderWithString("package://").append(context.getPackageName()).toString()));
    messageReceiver.intentFilters.add(packageFilter);
    receiverConfigs[0] = messageReceiver;
    ReceiverConfig pushReceiver = new ReceiverConfig(PushReceiver.class.getName());
    pushReceiver.processName = AppUtils.appendPackageName(context, new StringBuilder(), ":pushservice");
    receiverConfigs[1] = pushReceiver;
    ReceiverConfig sswoReceiver = new ReceiverConfig(SswoReceiver.class.getName());
    sswoReceiver.processName = AppUtils.appendPackageName(context, new StringBuilder(), ":push");
    ReceiverConfig.IntentFilterConfig screenFilter = new ReceiverConfig.IntentFilterConfig(
        Arrays.asList("android.intent.action.USER_PRESENT", "android.intent.action.SCREEN_OFF", "android.intent.action.SCREEN_ON"));
    sswoReceiver.intentFilters.add(screenFilter);
    receiverConfigs[2] = sswoReceiver;
    List<ReceiverConfig> receiverList = Arrays.asList(receiverConfigs);

    // Check that every expected receiver is declared in the expected process and handles its actions
    boolean receiversOk;
    // The list is built just above from three entries, so this branch always runs; an empty list
    // would count as a pass.
    if (receiverList != null && !receiverList.isEmpty()) {
      // Declared receivers, disabled ones included, are read once and cached in a static field;
      // the second null check under the lock keeps concurrent callers from querying twice. If the
      // package reports no receivers, the cache stays null and the query repeats on the next call.
      if (ComponentChecker.receivers == null) {
        synchronized (lock) {
          if (ComponentChecker.receivers == null) {
            ActivityInfo[] declared = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS | PackageManager.GET_DISABLED_COMPONENTS).receivers;
            if (declared != null) {
              ComponentChecker.receivers = Arrays.asList(declared);
            }
          }
        }
      }
      List<ActivityInfo> declaredReceivers = ComponentChecker.receivers;
      if (declaredReceivers != null && declaredReceivers.size() != 0) {
        // missing collects expected receivers with no declaration of the same class name, and
        // valid turns false on any failed check of a found declaration.
        ArrayList<ReceiverConfig> missing = new ArrayList<>();
        boolean valid = true;
        for (ReceiverConfig config : receiverList) {
          boolean found = false;
          // Only the first declaration whose name equals the expected one is checked; the break
          // after its checks ends the scan.
          for (ActivityInfo info : declaredReceivers) {
            if (!TextUtils.equals(info.name, config.name)) {
              continue;
            }
            // Expected and declared process names must match exactly; otherwise the error names
            // both processes.
            if (!TextUtils.equals(config.processName, info.processName)) {
              LogSink logSink = PushSdk.configuration.logSink;
              String message = AppUtils.newBuilderWithStrings("Push", " receiver configure error: ").append(config.name)
                  .append(" should be in").append(config.processName).append(",but now in ")
                  .append(info.processName).append(" process").toString();
              // Throws NullPointerException when no log sink is configured, before the message
              // reaches ConfigLogger.
              Objects.requireNonNull(logSink);
              ConfigLogger.error(tag, message);
              valid = false;
            }
            // Permission is compared only when the expected config names one.
            if (!TextUtils.isEmpty(config.permission) && !TextUtils.equals(info.permission, config.permission)) {
              LogSink logSink = PushSdk.configuration.logSink;
              AppUtils.reportEvent(AppUtils.newBuilderWithStrings("Push", " receiver configure error: ").append(config.name)
                  .append(" need permission ").append(config.permission)
                  .append(", but now the permission is:"), info.permission, logSink, tag);
              valid = false;
            }
            // Each expected action is tested by resolving a real intent limited to this package,
            // so an action missing from the manifest filter shows up as no match.
            List<ReceiverConfig.IntentFilterConfig> filters = config.intentFilters;
            if (filters != null) {
              boolean filtersOk = true;
              for (ReceiverConfig.IntentFilterConfig filter : filters) {
                List<String> actions = filter.actions;
                if (actions != null) {
                  for (String action : actions) {
                    String componentName = config.name;
                    Intent intent = new Intent();
                    intent.setPackage(context.getPackageName());
                    List<String> categories = filter.categories;
                    if (categories != null) {
                      for (String category : categories) {
                        intent.addCategory(category);
                      }
                    }
                    intent.setAction(action);
                    // Only the filter's data URI is attached; no MIME type is set on the probe.
                    if (filter.data != null) {
                      if (!TextUtils.isEmpty(null)) {
                        intent.setDataAndType(filter.data, null);
                      } else {
                        intent.setData(filter.data);
                      }
                    } else if (!TextUtils.isEmpty(null)) {
                      intent.setType(null);
                    }
                    // GET_DISABLED_COMPONENTS keeps a receiver that setReceiverEnabled switched
                    // off in the results, so disabling MessageReceiver does not make this check
                    // fail.
                    List<ResolveInfo> resolved = context.getPackageManager()
                        .queryBroadcastReceivers(intent, PackageManager.GET_RESOLVED_FILTER | PackageManager.GET_DISABLED_COMPONENTS);
                    boolean matched = false;
                    if (resolved != null && resolved.size() > 0) {
                      for (ResolveInfo resolveInfo : resolved) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        // Entries lacking activityInfo or naming another class are skipped; one
                        // entry naming the expected class is enough.
                        if (activityInfo == null || !TextUtils.equals(activityInfo.name, componentName)) {
                          continue;
                        }
                        matched = true;
                        break;
                      }
                    }
                    // Each unresolved action is logged on its own and the loop goes on, so one
                    // call reports every missing action.
                    if (!matched) {
                      LogSink logSink = PushSdk.configuration.logSink;
                      String message = AppUtils.newBuilderWithStrings("Push", " ").append(config.name)
                          .append(" configure error\uff0cneed action : ").append(action).toString();
                      Objects.requireNonNull(logSink);
                      ConfigLogger.error(tag, message);
                      filtersOk = false;
                    }
                  }
                }
              }
              if (!filtersOk) {
                valid = false;
              }
            }
            // The name matched, so this config is not counted as missing, whatever the checks
            // above decided.
            found = true;
            break;
          }
          if (!found) {
            missing.add(config);
          }
        }
        // All missing receivers go into a single message using the list's string form.
        if (!missing.isEmpty()) {
          LogSink logSink = PushSdk.configuration.logSink;
          String message = "Push receiver configure error: " + missing;
          Objects.requireNonNull(logSink);
          ConfigLogger.error(tag, message);
        }
        // The group passes only if nothing is missing and no found declaration failed a check.
        receiversOk = valid && missing.isEmpty();
      } else {
        // When no receivers are declared at all, the whole expected list is logged as one error
        // and the group fails.
        LogSink logSink = PushSdk.configuration.logSink;
        String message = "Push error configuration:" + receiverList;
        Objects.requireNonNull(logSink);
        ConfigLogger.error(tag, message);
        receiversOk = false;
      }
    } else {
      receiversOk = true;
    }
    boolean success = receiversOk & result;

    // The only expected activity is SswoActivity in :push, with no permission or filters added
    // here, so only its presence and process are tested.
    ReceiverConfig[] activityConfigs = new ReceiverConfig[1];
    ReceiverConfig sswoActivity = new ReceiverConfig(SswoActivity.class.getName());
    sswoActivity.processName = AppUtils.appendPackageName(context, new StringBuilder(), ":push");
    activityConfigs[0] = sswoActivity;
    List<ReceiverConfig> activityList = Arrays.asList(activityConfigs);

    // Check that every expected activity is declared in the expected process and handles its actions
    boolean activitiesOk;
    if (activityList != null && !activityList.isEmpty()) {
      // Same one-time cached read as for receivers, using GET_ACTIVITIES and the separate
      // activities cache.
      if (ComponentChecker.activities == null) {
        synchronized (lock) {
          if (ComponentChecker.activities == null) {
            ActivityInfo[] declared = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_DISABLED_COMPONENTS).activities;
            if (declared != null) {
              ComponentChecker.activities = Arrays.asList(declared);
            }
          }
        }
      }
      List<ActivityInfo> declaredActivities = ComponentChecker.activities;
      if (declaredActivities != null && declaredActivities.size() != 0) {
        ArrayList<ReceiverConfig> missing = new ArrayList<>();
        boolean valid = true;
        for (ReceiverConfig config : activityList) {
          boolean found = false;
          for (ActivityInfo info : declaredActivities) {
            if (!TextUtils.equals(info.name, config.name)) {
              continue;
            }
            // A process mismatch is reported through AppUtils.reportEvent, with the declared
            // process as the trailing value.
            if (!TextUtils.equals(config.processName, info.processName)) {
              LogSink logSink = PushSdk.configuration.logSink;
              AppUtils.reportEvent(AppUtils.newBuilderWithString("Push").append(config.name)
                  .append(" should be declared in process ").append(config.processName)
                  .append(", but now in process "), info.processName, logSink, tag);
              valid = false;
            }
            if (!TextUtils.isEmpty(config.permission) && !TextUtils.equals(info.permission, config.permission)) {
              LogSink logSink = PushSdk.configuration.logSink;
              AppUtils.reportEvent(AppUtils.newBuilderWithString("Push").append(config.name).append(" need permission(s) {")
                  .append(config.permission).append("}, but now is "), info.permission, logSink, tag);
              valid = false;
            }
            List<ReceiverConfig.IntentFilterConfig> filters = config.intentFilters;
            if (filters != null) {
              boolean filtersOk = true;
              for (ReceiverConfig.IntentFilterConfig filter : filters) {
                List<String> actions = filter.actions;
                if (actions != null) {
                  for (String action : actions) {
                    String componentName = config.name;
                    Intent intent = new Intent();
                    intent.setPackage(context.getPackageName());
                    List<String> categories = filter.categories;
                    if (categories != null) {
                      for (String category : categories) {
                        intent.addCategory(category);
                      }
                    }
                    intent.setAction(action);
                    Uri data = filter.data;
                    if (data != null) {
                      intent.setData(data);
                    }
                    // queryIntentActivities plays the part the broadcast query plays for
                    // receivers; data, when present, is set directly.
                    List<ResolveInfo> resolved = context.getPackageManager()
                        .queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER | PackageManager.GET_DISABLED_COMPONENTS);
                    boolean matched = false;
                    if (resolved != null && resolved.size() > 0) {
                      for (ResolveInfo resolveInfo : resolved) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (activityInfo == null || !TextUtils.equals(activityInfo.name, componentName)) {
                          continue;
                        }
                        matched = true;
                        break;
                      }
                    }
                    if (!matched) {
                      LogSink logSink = PushSdk.configuration.logSink;
                      String message = AppUtils.newBuilderWithStrings("Push", " ").append(config.name)
                          .append(" need action ").append(action).toString();
                      Objects.requireNonNull(logSink);
                      ConfigLogger.error(tag, message);
                      filtersOk = false;
                    }
                  }
                }
              }
              if (!filtersOk) {
                valid = false;
              }
            }
            found = true;
            break;
          }
          if (!found) {
            missing.add(config);
          }
        }
        // Missing activities are reported together in one message asking for their declaration in
        // AndroidManifest.xml.
        if (!missing.isEmpty()) {
          LogSink logSink = PushSdk.configuration.logSink;
          String message = "Push.You should declare activities {" + missing + "} in AndroidManifest.xml";
          Objects.requireNonNull(logSink);
          ConfigLogger.error(tag, message);
        }
        activitiesOk = valid && missing.isEmpty();
      } else {
        // When no activities are declared at all, the expected list is logged and the activity
        // group fails.
        LogSink logSink = PushSdk.configuration.logSink;
        String message = "Push. You need to declare activity(s) {" + activityList + "} in AndroidManifest.xml";
        Objects.requireNonNull(logSink);
        ConfigLogger.error(tag, message);
        activitiesOk = false;
      }
    } else {
      activitiesOk = true;
    }
    // The overall result is true only if the activity, receiver and service checks all passed.
    return activitiesOk & success;
  }

  @Override public boolean isSswoFinishing() {
    try {
      // SswoActivity.a is a static weak reference. The answer is true when it is unset, when the
      // activity has been collected, or when reading it throws, so only a live, non-finishing
      // activity yields false.
      WeakReference<SswoActivity> weakReference = SswoActivity.a;
      if (weakReference != null) {
        Activity activity = weakReference.get();
        if (activity != null) {
          return activity.isFinishing();
        }
      }
    } catch (Throwable th) {
      th.printStackTrace();
    }

    return true;
  }
}
