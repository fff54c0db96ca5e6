/*
 * A main-process content provider that treats each query or getType call as a wake-up signal and
 * returns no data. handleMainProcessEvent checks the md5 token in the URI and saves the caller's
 * aid and device id in local settings. It then sends a keep_alive_from_main_process event with
 * normalised fields and its timestamps. Finally it may forward the same parameters, marked
 * is_from_main_process=1, through a content query to an alliance provider URI, which
 * BaseProvider.handleSmpEvent reads. insert, delete and update do nothing.
 */
package com.bytedance.alliance.base.component;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.common.utility.DigestUtils;

import app.alliance2.AllianceLog;
import alliance.service.AllianceSettings;
import alliance.service.EventSenderService;
import app.core.AppServiceLocator;
import app.push.util.PushUtils;

import org.json.JSONObject;

public class BaseMainProcessProvider extends ContentProvider {

    /**
     * Static, so it covers every instance in the process. Only the first instance to run onCreate
     * records onCreateTimestamp, and later instances keep -1.
     */
    public static boolean initialized = false;
    /**
     * Each timestamp is -1 until its callback runs. All three are copied into the event extra and
     * the forwarded URI, so a value of -1 there means that callback never ran on this instance.
     */
    public long onCreateTimestamp = -1;
    public long queryTimestamp = -1;
    public long getTypeTimestamp = -1;

    @Override
    public boolean onCreate() {
        ((AppServiceLocator) AppServiceLocator.Holder.INSTANCE).init(getContext());
        if (!initialized) {
            onCreateTimestamp = System.currentTimeMillis();
            initialized = true;
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Recorded before handling, so the event carries this call's time; getTypeTimestamp keeps
        // its earlier value or -1.
        queryTimestamp = System.currentTimeMillis();
        handleMainProcessEvent(uri, "query_provider");
        // The null cursor shows the call matters only as a signal; callers get no data back.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Same flow as query, but with the default launch type get_type_provider.
        getTypeTimestamp = System.currentTimeMillis();
        handleMainProcessEvent(uri, "get_type_provider");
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

    /**
     * Re-initialising the locator here lets the method work even if onCreate's init has not run in
     * this process state; init is called again further down before the services are fetched.
     */
    public final void handleMainProcessEvent(Uri uri, String launchType) {
        ((AppServiceLocator) AppServiceLocator.Holder.INSTANCE).init(getContext());
        if (uri == null) {
            AllianceLog.logError("BDAlliance", "provider event uri is null");
            return;
        }
        String md5;
        String deviceId;
        String aid;
        // These start as empty strings so they are definitely assigned when the catch block falls
        // through to the code below.
        String sessionId = "";
        String sdkVersionCode = "";
        String sdkVersionName = "";
        String composeData;
        String composeDataSign;
        String useComposeData;
        String sourceAppPackage = "";
        String sourceAppName = "";
        String smpProviderAuthority = "";
        String realLaunchType;
        try {
            md5 = uri.getQueryParameter("md5");
            // A missing or wrong md5 returns at once: nothing is stored, sent or forwarded.
            if (md5 != null && md5.equals(DigestUtils.md5Hex("com.bytedance.push.alliance"))) {
                deviceId = uri.getQueryParameter("wakeup_device_id");
                aid = uri.getQueryParameter("wakeup_aid");
                // The aid and device id pair is stored only when both are non-empty.
                if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(aid)) {
                    ((AllianceSettings) ((AppServiceLocator) AppServiceLocator.Holder.INSTANCE).getSettingsProvider()).putLocalSetting(getContext(), aid, deviceId);
                }
                sourceAppName = uri.getQueryParameter("source_app_name");
                sessionId = uri.getQueryParameter("session_id");
                sourceAppPackage = uri.getQueryParameter("source_app_package");
                smpProviderAuthority = uri.getQueryParameter("smp_provider_authority");
                sdkVersionCode = uri.getQueryParameter("alliance_sdk_version_code");
                sdkVersionName = uri.getQueryParameter("alliance_sdk_version_name");
                // The partner may name the method itself; an empty value is replaced by launchType
                // below.
                realLaunchType = uri.getQueryParameter("method_type_from_partner");
            } else {
                AllianceLog.logError("BDAlliance", "main provider event md5 check not pass");
                return;
            }
        } catch (Throwable ignore) {
            AllianceLog.logException("BDAlliance", "main provider event check md5 error", ignore);
            // On an exception the method still goes on, using whatever fields were read before the
            // failure and the caller's launchType.
            realLaunchType = "";
        }

        // Example: a query URI without method_type_from_partner reports "query_provider", and a
        // getType URI reports "get_type_provider".
        if (TextUtils.isEmpty(realLaunchType)) {
            realLaunchType = launchType;
        }
        String componentName = getClass().getName();
        JSONObject extra = new JSONObject();
        try {
            extra.put("extra_on_create_timestamp", onCreateTimestamp);
            extra.put("extra_query_timestamp", queryTimestamp);
            extra.put("extra_get_type_timestamp", getTypeTimestamp);
            extra.put("initiative_alliance_sdk_version_name", sdkVersionName);
            extra.put("initiative_alliance_sdk_version_code", sdkVersionCode);
            extra.put("smp_provider_authority", smpProviderAuthority);
        } catch (Throwable e) {
            AllianceLog.logException("BDAlliance", "main provider event get extra error", e);
        }
        ((AppServiceLocator) AppServiceLocator.Holder.INSTANCE).init(getContext());

        // The conservative-strategy service is used both to send the event and, through its
        // context, to read settings and process info.
        EventSenderService eventSenderService = (EventSenderService) ((AppServiceLocator) AppServiceLocator.Holder.INSTANCE).getConservativeStrategy();
        // Each empty field becomes a fixed placeholder so the event never carries an empty value
        // for these keys; for example, a missing source_app_name is sent as unknown_partner_name.
        String realSourceAppPackage = TextUtils.isEmpty(sourceAppPackage) ? "unknown_package_name" : sourceAppPackage;
        String realSdkMethod = TextUtils.isEmpty(realLaunchType) ? "unknown_method" : realLaunchType;
        String realPartnerName = TextUtils.isEmpty(sourceAppName) ? "unknown_partner_name" : sourceAppName;
        String realComponentName = TextUtils.isEmpty(componentName) ? "unknown_component_name" : componentName;
        String realSessionId = TextUtils.isEmpty(sessionId) ? "unknown_session_id" : sessionId;
        String wakeupAidAndDeviceIds = ((AllianceSettings) ((AppServiceLocator) AppServiceLocator.Holder.INSTANCE).getSettingsProvider()).getLocalSetting(eventSenderService.context).getWakeupAidAndDeviceIds();
        // A null from the settings is turned into "" so the key is always present.
        wakeupAidAndDeviceIds = TextUtils.isEmpty(wakeupAidAndDeviceIds) ? "" : wakeupAidAndDeviceIds;

        JSONObject json = new JSONObject();
        try {
            json.put("package_name", realSourceAppPackage);
            json.put("method", realSdkMethod);
            json.put("partner_name", realPartnerName);
            json.put("component_name", realComponentName);
            json.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
            json.put("alliance_sdk_version_name", "3.7.4");
            // Package name, version name and version code of this SDK are fixed literals, not
            // values from the caller.
            json.put("alliance_sdk_version_code", String.valueOf(30704));
            json.put("timestamp", String.valueOf(System.currentTimeMillis()));
            json.put("wakeup_aid_and_device_ids", wakeupAidAndDeviceIds);
            json.put("session_id", realSessionId);

            // Added inside this try, so if reading process info throws, extra_string is skipped
            // and the event is sent without it.
            extra.put("extra_process_info", PushUtils.getProcessInfo(eventSenderService.context));

            json.put("extra_string", extra);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        eventSenderService.sendEvent(true, "keep_alive_from_main_process", json);

        // Relay the event to the alliance provider, marked as coming from the main process
        if (TextUtils.isEmpty(smpProviderAuthority) || smpProviderAuthority.contains(getContext().getPackageName() + ".alliance.provider")) {
            // Forwarding runs only when the caller gave no authority or gave one containing this
            // app's package followed by .alliance.provider. Any other authority stops after the
            // event is sent.
            Context context = getContext();
            String logTag = PushUtils.processName;
            if (context == null) {
                AllianceLog.logError("BDAlliance", "Utils.querySmpProviderFromMainProc uri or context is null");
                return;
            }

            try {
                if (TextUtils.isEmpty(smpProviderAuthority)) {
                    // With no authority given, the target defaults to this package's authority
                    // with the .alliance.provider1 suffix, as a content URI. A given authority is
                    // parsed as a full URI string, so it must already include its scheme.
                    smpProviderAuthority = "content://" + context.getPackageName() + ".alliance.provider1";
                }

                // Device id, aid and session id are read again from the incoming URI rather than
                // from the earlier locals. This works even when the md5 block above failed
                // partway.
                String tempDeviceId = uri.getQueryParameter("wakeup_device_id");
                String tempAid = uri.getQueryParameter("wakeup_aid");
                String tempSessionId = uri.getQueryParameter("session_id");

                String tempSdkVersionCode = uri.getQueryParameter("alliance_sdk_version_code");
                // If the URI lacks a version, it falls back to the copy in extra. That copy came
                // from the same parameter, so in practice the result is usually "".
                tempSdkVersionCode = TextUtils.isEmpty(tempSdkVersionCode) ? extra.optString("initiative_alliance_sdk_version_code", "") : tempSdkVersionCode;
                String tempSdkVersionName = uri.getQueryParameter("alliance_sdk_version_name");
                tempSdkVersionName = TextUtils.isEmpty(tempSdkVersionName) ? extra.optString("initiative_alliance_sdk_version_name", "") : tempSdkVersionName;
                // optString turns the long timestamps into text. An unset -1 becomes "-1", which
                // is non-empty and is still forwarded; for example, if getType never ran,
                // main_provider_get_type_timestamp=-1 is sent.
                String tempOnCreateTimestamp = extra.optString("extra_on_create_timestamp", "");
                String tempQueryTimestamp = extra.optString("extra_query_timestamp", "");
                String tempGetTypeTimestamp = extra.optString("extra_get_type_timestamp", "");

                useComposeData = uri.getQueryParameter("use_compose_data");
                composeDataSign = uri.getQueryParameter("compose_data_sign");
                composeData = uri.getQueryParameter("compose_data");

                Uri.Builder builder = Uri.parse(smpProviderAuthority.toString()).buildUpon();
                if (!TextUtils.isEmpty(sourceAppPackage)) {
                    builder.appendQueryParameter("source_app_package", sourceAppPackage);
                }
                if (!TextUtils.isEmpty(sourceAppName)) {
                    builder.appendQueryParameter("source_app_name", sourceAppName);
                }
                // The token is recomputed and added so the receiving provider's md5 check passes.
                builder.appendQueryParameter("md5", DigestUtils.md5Hex("com.bytedance.push.alliance"));
                if (!TextUtils.isEmpty(tempDeviceId)) {
                    builder.appendQueryParameter("wakeup_device_id", TextUtils.isEmpty(tempDeviceId) ? "" : tempDeviceId);
                }
                if (!TextUtils.isEmpty(tempAid)) {
                    builder.appendQueryParameter("wakeup_aid", tempAid);
                }
                if (!TextUtils.isEmpty(tempSessionId)) {
                    builder.appendQueryParameter("session_id", tempSessionId);
                }
                // This flag lets handleSmpEvent report the relay as coming from the main process
                // instead of its default "0".
                builder.appendQueryParameter("is_from_main_process", "1");

                if (!TextUtils.isEmpty(tempSdkVersionName)) {
                    builder.appendQueryParameter("alliance_sdk_version_name", tempSdkVersionName);
                }
                if (!TextUtils.isEmpty(tempSdkVersionCode)) {
                    builder.appendQueryParameter("alliance_sdk_version_code", tempSdkVersionCode);
                }
                if (!TextUtils.isEmpty(tempOnCreateTimestamp)) {
                    builder.appendQueryParameter("main_provider_on_create_timestamp", tempOnCreateTimestamp);
                }
                if (!TextUtils.isEmpty(tempQueryTimestamp)) {
                    tempQueryTimestamp = TextUtils.isEmpty(tempQueryTimestamp) ? "" : tempQueryTimestamp;
                    builder.appendQueryParameter("main_provider_query_timestamp", tempQueryTimestamp);
                }

                if (!TextUtils.isEmpty(tempGetTypeTimestamp)) {
                    tempGetTypeTimestamp = TextUtils.isEmpty(tempGetTypeTimestamp) ? "" : tempGetTypeTimestamp;
                    builder.appendQueryParameter("main_provider_get_type_timestamp", tempGetTypeTimestamp);
                }

                // The compose fields are forwarded only when use_compose_data is exactly "1". The
                // sign and data are then added only if they are non-empty.
                if ("1".equals(useComposeData)) {
                    builder.appendQueryParameter("use_compose_data", "1");
                    if (!TextUtils.isEmpty(composeData)) {
                        builder.appendQueryParameter("compose_data", composeData);
                    }
                    if (!TextUtils.isEmpty(composeDataSign)) {
                        builder.appendQueryParameter("compose_data_sign", composeDataSign);
                    }
                }

                // The query serves only to trigger the target provider's query callback. Any
                // returned cursor is closed at once, and its contents are never read.
                Cursor cursor = context.getContentResolver().query(builder.build(), null, null, null, null);
                AllianceLog.logInfo("BDAlliance", "Utils.querySmpProviderFromMainProc cursor = " + cursor);
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable e) {
                // A failed relay is only logged; the event has already been sent by this point.
                AllianceLog.logException("BDAlliance", "Utils.querySmpProviderFromMainProc query smp error", e);
            }
        }
    }
}
