/*
 * A content provider whose first onCreate in a process decides once whether this counts as a
 * first-process start, judged from the app's running processes. Its query and getType calls are
 * wake-up signals handled by handleSmpEvent. That method consumes the shared firstProcess flag,
 * checks the md5 token, and copies URI parameters into a PartnerConfig and a LaunchInfo. It adds
 * timestamp extras, including any forwarded by BaseMainProcessProvider, and passes everything to
 * the wakeup service's handleLaunch. BaseActivity reads the same flag.
 */
package com.bytedance.alliance.base.component;

import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.DigestUtils;

import app.push.model.PartnerConfig;
import app.push.model.LaunchInfo;
import app.alliance2.AllianceLog;
import alliance.service.ProcessEventHandler;
import app.core.AppServiceLocator;
import app.push.util.PushUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class BaseProvider extends ContentProvider {

    /**
     * Static guard so the process scan runs only for the first instance created in this process.
     */
    public static boolean initialized = false;
    /**
     * Starts false and is replaced once in onCreate. It is then consumed by getAndSet(false) in
     * handleSmpEvent or BaseActivity, so true is delivered at most once after each replacement.
     */
    public static AtomicBoolean firstProcess = new AtomicBoolean(false);
    public long onCreateTimestamp = -1;
    public long queryTimestamp = -1;
    public long getTypeTimestamp = -1;

    @Override
    public boolean onCreate() {
        ((AppServiceLocator) AppServiceLocator.Holder.INSTANCE).init(getContext());
        // Unlike the main-process provider, every instance records its own creation time, not just
        // the first.
        onCreateTimestamp = System.currentTimeMillis();
        if (!initialized) {
            Context context = getContext();
            String logTag = PushUtils.processName;
            boolean provisionalFirstProcess = false;
            // The :smp process counts as first when it runs alone, or on OPPO devices
            // when it started at most one second after the main process.
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
                // If the process list is null, size() throws into the catch block and the flag
                // stays false.
                int count = list.size();
                HashMap<String, ActivityManager.RunningAppProcessInfo> taskId2ProcessInfoMap = new HashMap<>();
                if (count > 0) {
                    String primaryPkg = context.getPackageName();
                    for (int i = 0; i < count; i++) {
                        ActivityManager.RunningAppProcessInfo taskInfo = list.get(i);
                        // Keeps only processes whose name contains this package. They are keyed by
                        // name, so a repeated name keeps the last entry.
                        if (taskInfo != null && !TextUtils.isEmpty(taskInfo.processName) && taskInfo.processName.contains(primaryPkg)) {
                            taskId2ProcessInfoMap.put(taskInfo.processName, taskInfo);
                        }
                    }
                    count = taskId2ProcessInfoMap.size();
                    if (count > 0) {
                        ActivityManager.RunningAppProcessInfo taskInfo = taskId2ProcessInfoMap.get(primaryPkg + ":smp");
                        if (taskInfo != null) {
                            // A count of one means the :smp process is the only running process of
                            // this app.
                            if (count == 1) {
                                provisionalFirstProcess = true;
                            } else {
                                String manufacturer = Build.MANUFACTURER;
                                String brand = Build.BRAND;
                                boolean oppo = (!TextUtils.isEmpty(manufacturer) && manufacturer.contains("oppo")) || (!TextUtils.isEmpty(brand) && brand.toLowerCase().contains("oppo"));
                                if (oppo) {
                                    ActivityManager.RunningAppProcessInfo mainProcessInfo = taskId2ProcessInfoMap.get(primaryPkg);
                                    if (mainProcessInfo != null) {
                                        Pair<Long, Throwable> startTimePair = PushUtils.getProcessStartTime(taskInfo.pid);
                                        Pair<Long, Throwable> mainProcessStartTimePair = PushUtils.getProcessStartTime(mainProcessInfo.pid);
                                        // Example: :smp start 5000 and main start 4500 give a
                                        // difference of 500, which is within 1000, so the flag is
                                        // set. A :smp process that started before the main one
                                        // gives a negative difference and also qualifies. A -1
                                        // start time for :smp never qualifies.
                                        if (startTimePair.first != -1 && startTimePair.first - mainProcessStartTimePair.first <= 1000) {
                                            provisionalFirstProcess = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                AllianceLog.logException("BDAlliance", "Utils.isFirstProcess error", e);
            }
            // A new AtomicBoolean replaces the static one, so the value is set fresh for this
            // process.
            firstProcess = new AtomicBoolean(provisionalFirstProcess);
            initialized = true;
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        queryTimestamp = System.currentTimeMillis();
        handleSmpEvent(uri, "query_provider");
        return null;
    }

    @Override
    public String getType(Uri uri) {
        getTypeTimestamp = System.currentTimeMillis();
        handleSmpEvent(uri, "get_type_provider");
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    public final void handleSmpEvent(Uri uri, String launchType) {
        AllianceLog.logInfo("BDAlliance", "on BaseProvider.event");

        ((AppServiceLocator) AppServiceLocator.Holder.INSTANCE).init(getContext());

        // The flag is consumed before the null and md5 checks, so even a rejected call uses up a
        // true value.
        boolean firstProcess = BaseProvider.firstProcess.getAndSet(false);
        if (uri == null) {
            AllianceLog.logError("BDAlliance", "smp provider event uri is null");
            return;
        }
        PartnerConfig config = new PartnerConfig();
        try {
            String md5 = uri.getQueryParameter("md5");
            // Without the matching token, the call returns before anything reaches the wakeup
            // service.
            if (md5 == null || !md5.equals(DigestUtils.md5Hex("com.bytedance.push.alliance"))) {
                AllianceLog.logError("BDAlliance", "smp provider event md5 check not pass");
                return;
            }
            config.deviceId = uri.getQueryParameter("wakeup_device_id");
            config.aid = uri.getQueryParameter("wakeup_aid");
            config.sessionId = uri.getQueryParameter("session_id");
            config.sdkVersionCode = uri.getQueryParameter("alliance_sdk_version_code");
            config.sdkVersionName = uri.getQueryParameter("alliance_sdk_version_name");

            config.useComposeData = uri.getQueryParameter("use_compose_data");
            config.composeDataSign = uri.getQueryParameter("compose_data_sign");
            config.composeData = uri.getQueryParameter("compose_data");
            config.sourceAppPackage = uri.getQueryParameter("source_app_package");
            config.sourceAppName = uri.getQueryParameter("source_app_name");
            String isFromMainProcess = uri.getQueryParameter("is_from_main_process");
            String mainProviderOnCreateTimestamp = uri.getQueryParameter("main_provider_on_create_timestamp");
            String mainProviderQueryTimestamp = uri.getQueryParameter("main_provider_query_timestamp");
            String mainProviderGetTypeTimestamp = uri.getQueryParameter("main_provider_get_type_timestamp");
            // True unless the isolation parameter is exactly "1". It is passed in the same
            // position as BaseActivity's isAllowed.
            boolean isolation = !TextUtils.equals(uri.getQueryParameter("isolation"), "1");
            LaunchInfo launchInfo = new LaunchInfo();
            launchInfo.type = launchType;
            launchInfo.activityName = getClass().getName();
            // The inner catch lets handleLaunch still run if copying the source fields fails.
            try {
                launchInfo.sourcePackage = uri.getQueryParameter("source_app_package");
                launchInfo.sourceName = uri.getQueryParameter("source_app_name");
                launchInfo.sessionId = config.sessionId;
            } catch (Throwable throwable) {
                AllianceLog.logException("BDAlliance", "smp provider event error", throwable);
            }
            JSONObject extra = new JSONObject();
            try {
                extra.put("extra_on_create_timestamp", onCreateTimestamp);
                extra.put("extra_query_timestamp", queryTimestamp);
                extra.put("extra_get_type_timestamp", getTypeTimestamp);

                // Direct calls without the relay marker are reported as "0". Relayed calls keep
                // the "1" set by the main-process provider.
                if (!TextUtils.isEmpty(isFromMainProcess)) {
                    extra.put("is_from_main_process", isFromMainProcess);
                } else {
                    extra.put("is_from_main_process", "0");
                }

                // The initiative version fields are always sent empty from this path.
                extra.put("initiative_alliance_sdk_version_name", "");
                extra.put("initiative_alliance_sdk_version_code", "");

                // Main-provider timestamps appear only for relayed calls that carried them; as
                // text, "-1" counts as present.
                if (!TextUtils.isEmpty(mainProviderOnCreateTimestamp)) {
                    extra.put("main_provider_on_create_timestamp", mainProviderOnCreateTimestamp);
                }
                if (!TextUtils.isEmpty(mainProviderQueryTimestamp)) {
                    extra.put("main_provider_query_timestamp", mainProviderQueryTimestamp);
                }
                if (!TextUtils.isEmpty(mainProviderGetTypeTimestamp)) {
                    extra.put("main_provider_get_type_timestamp", mainProviderGetTypeTimestamp);
                }

            } catch (Throwable e) {
                AllianceLog.logException("BDAlliance", "smp provider event get extra error", e);
            }

            ((ProcessEventHandler) ((AppServiceLocator) AppServiceLocator.Holder.INSTANCE).getWakeupService()).handleLaunch(getContext(), config, launchInfo, firstProcess, extra, isolation);
        } catch (Throwable e) {
            // Any exception, including one thrown from handleLaunch, ends up here and is logged
            // under the md5-check message.
            AllianceLog.logException("BDAlliance", "smp provider event check md5 error", e);
        }
    }
}
