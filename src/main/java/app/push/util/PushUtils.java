/*
 * Static helpers for a push SDK that run in the host app's processes. They identify the current
 * process and cache the answer, send gzip-compressed and encrypted JSON over HTTP, and build
 * common request parameters. They also gather the alliance SDK version of other installed apps
 * that expose the same service action, and start association work only in a process whose name
 * ends in ":smp". Several public static fields hold cached answers shared by every caller in the
 * process: the process name, main-process flag, ROM check and peer package info.
 */
package app.push.util;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.system.Os;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.bytedance.alliance.event.netreport.NetStatusReceiver;
import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.core.encrypt.TTEncryptUtils;
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.zalvolia.android.ecp.R;

import sdk.push.alliance.ipc.connection.AllianceServiceConnection;
import sdk.push.alliance.log.AllianceLogger;
import sdk.push.alliance.service.AllianceServices;
import sdk.push.alliance.store.impl.AlarmStore;
import alliance.service.AllianceSettings;
import sdk.push.alliance.store.impl.AssociationStore;
import sdk.push.common.http.HttpClient;
import sdk.push.common.params.CommonParamsManager;
import sdk.push.common.params.impl.CommonParamsProvider;
import sdk.push.foundation.env.Env;
import sdk.support.core.app.lifecycle.AppLifecycle;
import sdk.support.core.util.TaskScheduler;
import sdk.support.core.util.http.HeaderUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushUtils {

    /**
     * Process name cached by getProcessName; once it is non-empty, later calls skip the lookup
     * entirely.
     */
    public static String processName = null;
    /**
     * 全局缓存该 Application 是否是 Main 进程, null 代表还没有被初始化。
     */
    public static Boolean mainProcessCache;
    /**
     * Set after the first isMiui call so the class-loading probe runs at most once per process;
     * miuiDetected holds its result.
     */
    public static boolean miuiChecked = false;

    /**
     * 该 Application 是否在 MIUI ROM 中运行。
     */
    public static boolean miuiDetected = false;
    public static boolean channelCreated = false;
    /**
     * Guards startAssociation so its receiver registration and delayed task happen once per
     * process, even if it is called again.
     */
    public static boolean associationStarted = false;

    // 缓存伙伴app的{packName -> info}
    public static Map<String, JSONObject> packageInfoCache = new HashMap<>();

    /**
     * Returns a pair of (response body, error). The body is "" when encryption yields null, null
     * when the gzip write fails, and whatever the client returned otherwise. Any other throwable
     * is caught, logged and returned as the second element, so callers must check both fields
     * rather than expect an exception.
     */
    public static Pair<String, Throwable> gzipEncryptSend(String url, String jsonData) {
        String response = "";
        Throwable throwable = null;
        try {
            // 压缩数据
            byte[] jsonBytes = jsonData.getBytes(Charset.forName("UTF-8"));
            // The 8192 bytes are only the initial buffer size; ByteArrayOutputStream grows past it
            // for larger payloads.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(8192);
            GZIPOutputStream gos = new GZIPOutputStream(bos);
            try {
                gos.write(jsonBytes);
            } catch (Throwable e) {
                AllianceLogger.debug("BDAlliance", "compress with gzip exception: " + e);
                return new Pair<>(null, e);
            } finally {
                // Closing the GZIP stream writes the remaining deflated data and the gzip trailer
                // into bos; reading bos before this would give a truncated, undecodable payload.
                gos.close();
            }
            // The compressed bytes, not the raw JSON, are what get encrypted, so the server must
            // decrypt first and then gunzip.
            byte[] gzipBytes = bos.toByteArray();
            // 加密数据
            byte[] encryptBytes = TTEncryptUtils.encrypt(gzipBytes, gzipBytes.length);
            // When encryption returns null nothing is sent and the method still reports success
            // with an empty response and a null throwable.
            if (encryptBytes != null) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/octet-stream;tt-data=a");
                HeaderUtils.addCommonHeaders(headers);
                HttpClient.RequestOptions options = new HttpClient.RequestOptions();
                HttpClient client = HttpClient.instance;
                HeaderUtils.addCommonHeaders(headers);
                // The body is the encrypted byte array posted as octet-stream, with the common
                // headers merged into the same map as the content type.
                response = client.post(url, encryptBytes, headers, options);
            }
        } catch (Throwable throwable1) {
            throwable = throwable1;
            AllianceLogger.error("BDAlliance", "encryptSend error ", throwable);
        }
        // Reached both after a successful post and after a caught error; in the error case
        // response keeps its initial "" unless the post had already assigned it.
        return new Pair<>(response, throwable);
    }

    /**
     * Resolves the current process name in three tiers: the static cache, then ActivityManager's
     * running-process list matched by pid, then the NUL-terminated first field of
     * /proc/<pid>/cmdline. Only the first two tiers can short-circuit; the cmdline result is
     * stored in the cache from the finally block.
     */
    public static String getProcessName(Context context) {
        // 先尝试使用进程名缓存
        String pn = processName;
        // An empty cached name is treated like no cache, so a previous failed lookup is retried on
        // the next call.
        if (!StringUtils.isEmpty(pn)) return pn;

        // 使用常规方式获取进程名。
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE);

            // getRunningAppProcesses can return null or throw; either ends up in the catch below,
            // and control falls through to the /proc read.
            List<ActivityManager.RunningAppProcessInfo> lists = mActivityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : lists) {
                if (processInfo.pid == myPid) {
                    if (Env.debug) {
                        AllianceLogger.debug("Process", "processName = " + processInfo.processName);
                    }
                    // Stored before returning so isMainProcess and isSmpProcess callers reuse the
                    // name without another system call.
                    processName = processInfo.processName;
                    return processInfo.processName;
                }
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // sometimes getRunningAppProcesses will fail,
        // in that case read the process name from /proc/<pid>/cmdline
        BufferedReader cmdlineReader = null;
        // This local shadows the static field, which is why the finally block writes through the
        // class name to update the cache.
        String processName = null;
        try {
            cmdlineReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"),
                    "iso-8859-1"));
            int c;
            StringBuilder processName2 = new StringBuilder();
            // read() returns 0 at the NUL separator after the process name and -1 at end of file;
            // both stop the loop, so only the first argv entry is kept, for example "pkg:smp" from
            // "pkg:smp\0".
            while ((c = cmdlineReader.read()) > 0) {
                processName2.append((char) c);
            }
            if (Env.debug) {
                AllianceLogger.debug("Process", "get processName = " + processName2.toString());
            }
            processName = processName2.toString();

            return processName;
        } catch (Throwable throwable) {
            // 一些特殊情况
        } finally {
            try {
                if (cmdlineReader != null) {
                    cmdlineReader.close();
                }
            } catch (Exception e) {
            }

            // Runs even on failure, so the cache may be set to null; a null or empty cache does
            // not block a retry on the next call.
            PushUtils.processName = processName;
        }

        // Only reached when the /proc read threw; the return inside the try already handled
        // success, and the value here is then null.
        return processName;
    }

    /**
     * Looks up "device_id" in the map parsed from the "ssids" string of a multi-process
     * preferences file; returns null when the string is empty or has no such key.
     */
    public static String getDeviceIdFromConfig(Context context) {
        HashMap<String, String> kvs = new HashMap<>();
        // MODE_MULTI_PROCESS makes the preferences reread from disk, so a value written by another
        // process of the app can be seen.
        SharedPreferences sp = context.getSharedPreferences("push_multi_process_config", Context.MODE_MULTI_PROCESS);
        String ssids = sp.getString("ssids", "");
        if (!StringUtils.isEmpty(ssids)) {
            StringUtils.stringToMap(ssids, kvs);
        }
        // HashMap.get yields null for a missing key, so callers must handle a null device id.
        return kvs.get("device_id");
    }

    /**
     * put common header to query map
     */
    public static Map<String, String> getHttpCommonParams(Context context, int type) {
        // the common params come from the common params provider
        Map<String, String> ret = ((CommonParamsProvider) CommonParamsManager.getInstance().getProvider()).getCommonParams();

        //foreground
        String foreground = AppLifecycle.getInstance().isForeground() ? "1" : "0";
        // Values are the strings "1" or "0", taken from the lifecycle tracker at the moment of the
        // call.
        ret.put("is_foreground", foreground);

        // Insertion-ordered map so the joined string below keeps the order the pairs were added
        // in.
        Map<String, String> aidPkgs = new LinkedHashMap<>();

        // The type selects where the id pairs come from: 2 parses the association store's aid/did
        // string, 1 uses the alarm store's sign key pair, and any other value adds no pairs.
        if (type == 2) {
            aidPkgs = StringUtils.stringToMap(((AssociationStore)
                    ((AllianceServices) AllianceServices.Holder.instance).getAssociationStore())
                    .getLocalConfig(context).getAidDids(), aidPkgs);
            if (aidPkgs == null) {
                aidPkgs = new LinkedHashMap<>();
            }
        } else if (type == 1) {
            // The pair is only added when both halves are non-empty, so a partially set key pair
            // contributes nothing.
            Pair<String, String> akPair = ((AlarmStore)
                    ((AllianceServices) AllianceServices.Holder.instance).getAlarmStore()).signKeyPair;
            if (akPair != null && !TextUtils.isEmpty(akPair.first) && !TextUtils.isEmpty(akPair.second)) {
                aidPkgs.put(akPair.first, akPair.second);
            }
        }

        // The pull_aid_and_dids parameter is omitted entirely when no pairs were found, rather
        // than sent empty.
        if (!aidPkgs.isEmpty()) {
            // 拼接为 "key:value,key:value"，跳过 key 或 value 为空的项
            String aidAndDids;
            if (aidPkgs.isEmpty()) {
                aidAndDids = "";
            } else {
                StringBuilder builder = new StringBuilder();
                // Joins entries as "key:value" separated by commas; for example {"1":"a","2":"b"}
                // becomes "1:a,2:b". An entry whose key or value is empty contributes no
                // "key:value" text.
                LinkedHashMap<String, String> copy = new LinkedHashMap<>(aidPkgs);
                String[] keys = copy.keySet().toArray(new String[0]);
                int length = keys.length;
                // The index loop is needed to know whether the current entry is the last one,
                // which decides whether a comma follows it.
                for (int i = 0; i < length; i++) {
                    if (!StringUtils.isEmpty(keys[i]) && !TextUtils.isEmpty(copy.get(keys[i]))) {
                        builder.append(keys[i]);
                        builder.append(":");
                        builder.append(copy.get(keys[i]));
                    }
                    if (i < length - 1) {
                        builder.append(",");
                    }
                }
                aidAndDids = builder.toString();
            }
            // The result is written into the same map returned by the common params provider,
            // alongside the is_foreground flag.
            ret.put("pull_aid_and_dids", aidAndDids);
        }
        // 当前 alliance sdk 的版本
        ret.put("alliance_sdk_version_code", String.valueOf(30704));
        ret.put("alliance_sdk_version_name", "3.7.4");
        AllianceLogger.debug("BDAlliance", "Uitls getHttpCommonParams params=" + StringUtils.mapToString(ret));

        // proxy类型相关
        String proxyType = "3";
        // A fixed value is always sent; the SDK version fields above are constants too.
        ret.put("proxy_support_type", proxyType);

        return ret;
    }

    /**
     * @param pid android进程可通过ps -p查看
     * @return long: 从Linux内核启动到进程启动花费的时间
     */
    public static Pair<Long, Throwable> getProcessStartTime(int pid) {
        // Reads the process start time from the 22nd field of /proc/<pid>/stat, which counts clock
        // ticks since boot, and converts it to milliseconds. Returns (-1, error) if any step
        // fails.
        String fileName = "/proc/" + pid + "/stat";
        Throwable throwable = null;
        long starttime = -1L;

        try {
            DataInputStream in = new DataInputStream(new FileInputStream(fileName));
            String stat = in.readLine();

            in.close();
            // The command name field is in parentheses and may contain spaces, so parsing starts
            // from the last ") ". After splitting, list[0] is ")" and list[1] is the state field,
            // which makes list[20] the 22nd stat field, the start time.
            String str = stat.substring(stat.lastIndexOf(") "));
            String[] list = str.split(" ");
            long clockTicks = Os.sysconf(OsConstants._SC_CLK_TCK);
            // A missing field throws ArrayIndexOutOfBoundsException and non-numeric text throws
            // NumberFormatException; both are caught below and give starttime -1.
            long starttimeJiffy = Long.parseLong(list[20]);
            // Ticks are multiplied before dividing to keep precision: with 100 ticks per second,
            // 12345 ticks gives 12345 * 1000 / 100 = 123450 ms.
            starttime = starttimeJiffy * 1000 / clockTicks;

            return new Pair<>(starttime, throwable);
        } catch (Throwable e) {
            throwable = e;
            AllianceLogger.error("BDAlliance", "Utils.getProcessStartTime error", throwable);
        }
        // Reached only on failure; starttime is still -1 here.
        return new Pair<>(starttime, throwable);
    }

    /**
     * 获得system当前业务进程信息
     */
    public static JSONObject getProcessInfo(Context context) {
        // Builds a JSON snapshot of this app's main process and its ":smp" process: boot-relative
        // and wall-clock start times for each. Any failure is logged and yields a partly filled or
        // empty object, never null.
        JSONObject jsonObject = new JSONObject();
        try {
            List<ActivityManager.RunningAppProcessInfo> processInfoList;
            List<ActivityManager.RunningAppProcessInfo> realProcessInfoList;
            if (context != null) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

                // 获取下system当前存活的进程
                processInfoList = am.getRunningAppProcesses();
                int length;
                length = processInfoList.size();
                if (length > 0) {
                    realProcessInfoList = new ArrayList<>();
                    // 过滤带自己包名的进程
                    String pkgName = context.getPackageName();
                    for (int index = 0; index < length; index++) {
                        ActivityManager.RunningAppProcessInfo processInfo = processInfoList.get(index);
                        if (processInfo == null || TextUtils.isEmpty(processInfo.processName)) {
                            continue;
                        }
                        // The contains check is a cheap pre-filter; the next check keeps only the
                        // exact package name or names ending with ":smp".
                        if (!processInfo.processName.contains(pkgName)) {
                            continue;
                        }

                        if (processInfo.processName.equals(pkgName)
                                || processInfo.processName.endsWith(":smp")) {

                            realProcessInfoList.add(processInfo);
                        }
                    }

                    length = realProcessInfoList.size();
                    // 启动到现在的时间
                    long elapseMillisecond1 = SystemClock.elapsedRealtime();
                    // 系统当前时间
                    long currentTimeMillis = System.currentTimeMillis();
                    // Both clocks are sampled once and shared by every process entry, so all
                    // computed timestamps use the same boot reference.
                    jsonObject.put("elapse_millisecond_since_boot", elapseMillisecond1);
                    jsonObject.put("current_timestamp", currentTimeMillis);
                    if (length > 0) {
                        JSONArray jsonArray = new JSONArray();
                        for (int index = 0; index < length; index++) {
                            ActivityManager.RunningAppProcessInfo processInfo = realProcessInfoList.get(index);
                            if (processInfo == null) {
                                continue;
                            }
                            JSONObject process = new JSONObject();
                            // On failure the start time is -1, so the wall-clock timestamp becomes
                            // boot time minus 1 ms, and the stack trace of the error is included
                            // in the entry.
                            Pair<Long, Throwable> processStartTimePair = getProcessStartTime(processInfo.pid);
                            long elapseMillisecond = processStartTimePair.first;
                            Throwable e = processStartTimePair.second;
                            // system的当前时间 + (进程启动时间 - system的开机时间)
                            long processTimestamp = currentTimeMillis - elapseMillisecond1 + elapseMillisecond;

                            // The wall-clock start is now - elapsedSinceBoot + startSinceBoot; for
                            // example now 1,000,000, elapsed 500,000 and start 200,000 give
                            // 700,000.
                            process.put("process_name", processInfo.processName);
                            process.put("elapse_millisecond_since_boot", elapseMillisecond);
                            process.put("get_process_start_time_error_info", Log.getStackTraceString(e));
                            process.put("process_start_timestamp", processTimestamp);
                            // Formatting uses the shared SimpleDateFormat with millisecond
                            // precision after the seconds, separated by a colon.
                            String readable = DateFormats.dateFormat.format(new Date(processTimestamp));
                            process.put("readable_time_process_start_timestamp", readable);
                            jsonArray.put(process);
                        }
                        jsonObject.put("process_info_array", jsonArray);
                    } else {
                        AllianceLogger.warn("BDAlliance", "Utils.getProcessInfo has no own process");
                    }
                } else {
                    AllianceLogger.warn("BDAlliance", "Utils.getProcessInfo get process info error no process");
                }
            } else {
                AllianceLogger.warn("BDAlliance", "Utils.getProcessInfo get process info error context is null");
            }
        } catch (Throwable throwable) {
            AllianceLogger.error("BDAlliance", "Utils.getProcessInfo error", throwable);
        }
        return jsonObject;
    }

    /**
     * 获取伙伴app的alliance sdk版本号
     *
     * @return json. sample: {
     * "passive_alliance_sdk_version_name":"1.0.0",
     * "passive_alliance_sdk_version_code":"10000"
     * }
     */
    public static JSONObject getPassiveSdkInfo(Context context, String peerPackageName) {
        // Returns the peer's alliance SDK version name and code read from its manifest meta-data,
        // or null when the context or package is missing, the package is not installed, or either
        // meta-data key is absent.
        if (context == null || TextUtils.isEmpty(peerPackageName) ||
                !isPackageInstalled(context, peerPackageName)) {
            return null;
        }

        JSONObject sdkInfo = null;
        // Hits come from packageInfoCache, which collectPeerInfo fills; this method itself never
        // writes to the cache.
        if (packageInfoCache.containsKey(peerPackageName)) {
            sdkInfo = packageInfoCache.get(peerPackageName);
        }
        if (sdkInfo != null) {
            return sdkInfo;
        }

        sdkInfo = new JSONObject();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(peerPackageName, PackageManager.GET_META_DATA);
            // A package without any meta-data gives a null bundle; the get below then throws and
            // the catch returns null.
            Bundle mDat = info.metaData;

            // 通过Manifest的meta-data字段获取伙伴app的alliance sdk的版本信息
            Object versionNameO = mDat.get("com.alliance.sdk.version.name");
            Object versionCodeO = mDat.get("com.alliance.sdk.version.code");

            // Both keys must be present; a peer that declares only one of them is treated as not
            // having the SDK.
            if (versionNameO == null || versionCodeO == null) {
                return null;
            }

            String versionName = String.valueOf(versionNameO);
            String versionCode = String.valueOf(versionCodeO);

            sdkInfo.put("passive_alliance_sdk_version_name", versionName);
            sdkInfo.put("passive_alliance_sdk_version_code", versionCode);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Any lookup failure, including the package being removed after the installed check,
            // yields null.
            sdkInfo = null;
        }

        // If the lookup throws, null is returned.
        return sdkInfo;
    }

    /**
     * @param maxCollectNum 一次最多可收集的主动app个数
     */
    public static JSONObject collectPeerInfo(Context context, List<String> peerList, int maxCollectNum) {
        // 收集本次伙伴信息列表 (先将参数peerList加入到尝试列表)
        if (null == peerList) {
            // A null list is treated as empty, which triggers the stored or default extra packages
            // in step 1.
            peerList = new ArrayList<>();
        }

        // A set removes duplicate names; the later list built from it has no defined order, which
        // matters when the list is truncated below.
        Set<String> trialPeerSet = new HashSet<>(peerList);

        JSONObject ret = new JSONObject();

        /// step1: 先添加历史尝试过的
        if (trialPeerSet.isEmpty()) {
            // add extra
            AssociationStore assocStore = (AssociationStore)
                    ((AllianceServices) AllianceServices.Holder.instance).getAssociationStore();
            // Even with this guard, context must be non-null for the method to complete, since
            // steps 2 and 3 call it directly.
            if (context != null) {
                assocStore.context = context;
            }

            Set<String> extraPackages = new HashSet<>();
            String extraPkgsSp = assocStore.getLocalConfig(context).getExtraPackages();
            if (!TextUtils.isEmpty(extraPkgsSp)) {
                List<String> extraList = splitCommaList(extraPkgsSp);
                if (!extraList.isEmpty()) {
                    extraPackages.addAll(extraList);
                }
            } else {
                // 读默认的extra
                extraPackages = AssociationStore.defaultExtraPackages;
            }
            // The stored comma list, or the default set when none is stored, seeds the trial set
            // only when the caller passed no peers.
            trialPeerSet.addAll(extraPackages);
        }
        /// step2: 添加本次发现的
        boolean enable = ((AssociationStore) ((AllianceServices) AllianceServices.Holder.instance).getAssociationStore())
                .getSettingConfig(context).isEnabled();
        // Discovery via intent resolution runs only when the association setting is enabled;
        // otherwise the trial set is just the given or stored packages.
        if (enable) {
            // 收集所有注册了同样action的service的packageName
            // 获得package manager，尝试获得所有注册了同样的action的intent
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent();
            intent.setAction("com.ss.android.message");
            // Every installed app exposing a service for this action is a candidate, including
            // this app, which step 3 removes.
            List<ResolveInfo> allAssocPackages = pm.queryIntentServices(intent, PackageManager.GET_META_DATA);
            if (null != allAssocPackages) {
                for (ResolveInfo resoveInfo : allAssocPackages) {
                    AllianceLogger.debug("BDAlliance", "add pkg:" + resoveInfo.serviceInfo.packageName);
                    trialPeerSet.add(resoveInfo.serviceInfo.packageName);
                }
            }
        }

        /// step3: 移除当前os_app
        trialPeerSet.remove(context.getPackageName());

        /// step4: 缓存
        AssociationStore store = (AssociationStore)
                ((AllianceServices) AllianceServices.Holder.instance).getAssociationStore();
        // The whole trial set is written back as the extra packages, so the next call with an
        // empty peer list starts from it.
        if (!trialPeerSet.isEmpty()) {
            String extraPkgs = joinWithComma(new ArrayList<>(trialPeerSet));
            store.getLocalConfig(context).setExtraPackages(extraPkgs);
        }

        /// step5: 收集伙伴信息
        List<String> newPeerList = new ArrayList<>(trialPeerSet);
        // 是否全量上报
        boolean allFlag = false;
        // 为空不上报，直接返回
        if (newPeerList.isEmpty()) {
            // With no candidates left after removing this app, the method returns null instead of
            // an empty object.
            return null;
        }
        // This is the same setting read in step 2, so the maxCollectNum limit applies only when
        // discovery is disabled; a non-positive limit disables truncation.
        allFlag = ((AssociationStore) ((AllianceServices) AllianceServices.Holder.instance).getAssociationStore())
                .getSettingConfig(context).isEnabled();
        // 不是全量上报，则按照最大上报数量判断
        //只上报前maxCollectNum个数
        if (!allFlag && newPeerList.size() > maxCollectNum && maxCollectNum > 0) {
            // Because the list came from a HashSet, the kept entries are an arbitrary subset of
            // the candidates rather than the first ones found.
            newPeerList = newPeerList.subList(0, maxCollectNum);
        }


        boolean hasPack = false;
        for (String pkg : newPeerList) {
            if (TextUtils.isEmpty(pkg)) {
                continue;
            }

            // Packages that are not installed or lack the version meta-data return null and are
            // skipped.
            JSONObject packageInfo = getPassiveSdkInfo(context, pkg);
            if (packageInfo == null) {
                continue;
            }
            hasPack = true;
            try {
                ret.put(pkg, packageInfo.toString());
            } catch (Throwable throwable) {
            }

            // Only first results are cached, so later version changes of a peer are not seen until
            // the process restarts.
            if (!packageInfoCache.containsKey(pkg)) {
                packageInfoCache.put(pkg, packageInfo);
            }
        }

        // Returns a map of package name to the string form of its version JSON, or null when no
        // peer produced info.
        if (hasPack) {
            return ret;
        }
        return null;
    }

    /**
     * Generate the trace info string.
     *
     * @param aid      指定aid
     * @param deviceId 指定did
     * @return String
     */
    public static String buildTraceInfo(String aid, String deviceId) {
        // Produces "uuid:<random>,aid:<aid>,device_id:<did>,timestamp:<ms>"; a fresh UUID makes
        // each call's string unique.
        StringBuilder stringBuilder = new StringBuilder();
        String randomUUID = UUID.randomUUID().toString();
        stringBuilder.append("uuid:");
        stringBuilder.append(randomUUID);
        stringBuilder.append(",");

        // An empty or null device id is written as an empty value, giving "device_id:," instead of
        // the text "null".
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "";
        }
        stringBuilder.append("aid:");
        // aid is not normalized: a null aid is appended by StringBuilder as the text "null".
        stringBuilder.append(aid);
        stringBuilder.append(",");

        stringBuilder.append("device_id:");
        stringBuilder.append(deviceId);
        stringBuilder.append(",");

        stringBuilder.append("timestamp:");
        stringBuilder.append(System.currentTimeMillis());

        return stringBuilder.toString();
    }

    /**
     * Does the association setup once per ":smp" process: monitoring, network receiver, a delayed
     * start task, then a compose data request. In any other process it returns immediately.
     */
    public static void startAssociation(Context context) {
        // 当前是否在smp进程
        String smpProcessName = getProcessName(context);
        // isSmpProcess also forces mainProcessCache to false when the name matches.
        if (!isSmpProcess(smpProcessName)) {
            return;
        }

        // 该进程是否已经运行了这几项功能，如果运行了，则不需要再继续运行。
        if (associationStarted) {
            return;
        }
        // The flag is set before any work, so if a later step throws, a retry will still skip the
        // setup.
        associationStarted = true;

        // 监控进程启动。
        PushServiceManager.get().getAliveMonitorService().monitorAssociationStart(context);

        // 注册网络切换监听
        registerNetReceiver(context);

        // 启动联动
        boolean associSwitchOn = ((AllianceSettings)
                ((AllianceServices) AllianceServices.Holder.instance).getSettings()).enabled;
        if (associSwitchOn) {
            // The association task runs 10 seconds later on the task scheduler, and only when the
            // association switch is on.
            TaskScheduler.getInstance().postDelayed(new AssociationStartTask(context), 10_000L);
        }

        // 触发复合数据拉取
        ((AlarmStore) ((AllianceServices) AllianceServices.Holder.instance).getAlarmStore()).requestComposeData();
    }

    /**
     * Registers a connectivity-change receiver when the setting allows it. If registration throws,
     * the exception is passed to the caller unless the crash optimizer reports its fallback
     * enabled, in which case the optimizer registers the receiver instead.
     */
    public static void registerNetReceiver(Context context) {
        boolean pullConfigAfterNetChange = ((AllianceSettings)
                ((AllianceServices) AllianceServices.Holder.instance).getSettings()).isSettingEnabled();

        // 如果允许触发拉取，则注册网络切换监听。
        if (pullConfigAfterNetChange) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            NetStatusReceiver receiver = new NetStatusReceiver();
            try {
                // A new receiver instance is created on each call; there is no check that one is
                // already registered.
                context.registerReceiver(receiver, filter, null, null);
            } catch (Exception e) {
                // The rethrow keeps the original exception when the fallback is off, so
                // registration failures are not silently dropped.
                if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                    throw e;
                }
                ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
            }
        }
    }

    /**
     * Matches two brand prefixes case-insensitively, first on Build.BRAND and, if that does not
     * match, on Build.MANUFACTURER; any exception gives false.
     */
    public static boolean isHuaweiDevice() {
        boolean flag = false;
        try {
            String brand = Build.BRAND;
            if (!StringUtils.isEmpty(brand)) {
                // A brand match returns at once, so the manufacturer is only consulted when the
                // brand is empty or does not match.
                if (brand.toLowerCase().startsWith("huawei") || brand.toLowerCase().startsWith("honor")) {
                    flag = true;
                    return flag;
                }
            }
            String manufacturer = Build.MANUFACTURER;
            if (StringUtils.isEmpty(manufacturer))
                return flag;
            if (manufacturer.toLowerCase().startsWith("huawei") || manufacturer.toLowerCase().startsWith("honor"))
                flag = true;
        } catch (Throwable e) {
        }
        return flag;
    }

    /**
     * 检查一个app是否安装在当前机器中。
     *
     * @return 返回app是否安装在当前机器中。
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || StringUtils.isEmpty(packageName)) {
            return false;
        }

        // A missing package makes getPackageInfo throw NameNotFoundException, which the catch
        // turns into false.
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (Throwable t) {
            // ignore
        }

        return false;
    }

    /**
     * A single static formatter shared by all callers; its pattern puts milliseconds after a colon
     * following the seconds.
     */
    public static class DateFormats {
        public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.ENGLISH);
    }

    /**
     * Decides main-process status once and caches it: any name containing ":" is a secondary
     * process, otherwise the name must equal the package name. A null process name gives false.
     */
    public static boolean isMainProcess(Context context) {
        if (mainProcessCache != null) {
            return mainProcessCache;
        }

        String processName = getProcessName(context);
        if (processName != null && processName.contains(":")) {
            mainProcessCache = false;
        } else {
            // If getProcessName returned null, equals gives false, and that false is cached too.
            mainProcessCache = context.getPackageName().equals(processName);
        }

        return mainProcessCache;
    }

    /**
     * Probes for a vendor-specific Build class by name; finding it marks the device as running
     * that ROM. The result is computed once and reused.
     */
    public static boolean isMiui() {
        if (!miuiChecked) {
            try {
                // Class loading throws ClassNotFoundException on other ROMs; the catch still
                // records that the check ran.
                Class.forName("miui.os.Build");
                miuiDetected = true;
                miuiChecked = true;
            } catch (Throwable t) {
                miuiChecked = true;
            }
        }

        return miuiDetected;
    }

    /**
     * Returns true when the peer package is this app's own package.
     */
    public static boolean isCurrentPackage(Context context, String peerPackage) {
        if (context == null || TextUtils.isEmpty(peerPackage)) {
            // A null context or empty peer name also counts as "current", so callers treat such
            // input as self and skip it.
            return true;
        }

        return TextUtils.equals(context.getPackageName(), peerPackage);
    }

    /**
     * True only for a non-empty name ending in ":smp"; a match also marks the process as not main
     * in the shared cache.
     */
    public static boolean isSmpProcess(String processName) {
        boolean associationProcess = !TextUtils.isEmpty(processName) && processName.endsWith(":smp");
        if (associationProcess) {
            mainProcessCache = false;
        }
        return associationProcess;
    }

    /**
     * Joins entries with commas after removing empty ones in place, so the caller's list is
     * changed and must be modifiable. For example ["a","","b"] returns "a,b" and the list becomes
     * ["a","b"].
     */
    public static String joinWithComma(List<String> list) {
        Iterator<String> it;
        String tmp;
        StringBuilder buffer = new StringBuilder();
        if (!list.isEmpty()) {
            it = list.iterator();
            int index = 0;
            // Removal goes through the iterator so the list can shrink during the scan without a
            // ConcurrentModificationException.
            while (it.hasNext()) {
                tmp = it.next();
                if (TextUtils.isEmpty(tmp)) {
                    it.remove();
                }
            }
            // The size is taken after the removals, so no comma is written after the last
            // remaining entry.
            for (int size = list.size(); index < size; index++) {
                buffer.append(list.get(index));
                if (index < size - 1) {
                    buffer.append(",");
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Starts the given service intent from the application context. When both the device and this
     * app's target SDK are at Android O or later, it binds with BIND_AUTO_CREATE instead, since
     * background startService is restricted there. All errors are logged, not thrown.
     */
    public static void startOrBindService(Context context, Intent intent) {
        try {
            boolean needBindService = false;
            try {
                // Both conditions are needed: the background limit applies only when the app
                // targets O or later, and only on an O or later device.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
                    needBindService = true;
                }
            } catch (Throwable throwable) {
                AllianceLogger.error("BDAlliance", "Utils.needBindService error", throwable);
            }

            // The connection object is given the intent and the application context; bind and
            // unbind behavior is decided inside it.
            if (needBindService) {
                // Android O 及以上且目标版本也是 Android O 及以上时，使用 bindService。

                AllianceServiceConnection connection = new AllianceServiceConnection(intent, true,
                        context.getApplicationContext());
                // 此flag是指伴随调用者的生命周期而存活
                context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
            } else {
                // Before O, or when targeting below O, a plain startService is allowed from the
                // background.
                context.getApplicationContext().startService(intent);
            }
        } catch (Throwable throwable) {
            AllianceLogger.error("BDAlliance", "Utils.startOrBindService error", throwable);
        }
    }

    /**
     * Splits on commas and returns unique non-empty items in first-seen order; for example
     * "a,,b,a" gives [a, b]. Null or empty input gives an empty list, never null.
     */
    public static List<String> splitCommaList(String s) {
        List<String> list = new ArrayList<>();
        // Returning early also avoids split on an empty string, which would produce a single empty
        // element.
        if (s == null || s.length() <= 0) {
            return list;
        }

        try {
            String[] ss = s.split(",");
            List<String> tmpList = new ArrayList<>(Arrays.asList(ss));
            Iterator it = tmpList.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (TextUtils.isEmpty((String) it.next())) {
                        it.remove();
                    }
                } else {
                    break;
                }
            }
            // List.contains keeps the first occurrence and drops repeats; this is linear per item,
            // which is fine for short package lists.
            for (String str : ss) {
                if (!TextUtils.isEmpty(str)) {
                    if (!list.contains(str)) {
                        list.add(str);
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return list;
    }

    /**
     * 开启系统默认的channel
     */
    public static void createDefaultChannel(final Context context, String channelName) {
        // Creates the "push" notification channel if it does not already exist. A null context
        // throws in debug builds and is only logged otherwise.
        if (context == null) {
            if (Env.debug) {
                throw new RuntimeException("tryCreateDefaultChannels context is null");
            } else {
                AllianceLogger.warn("BDAlliance", "tryCreateDefaultChannels context is null");
                return;
            }
        }

        // 支持版本必须大于等于O版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O, so older versions need no setup.
            return;
        }

        // An empty name falls back to the app's string resource, so the channel always gets a
        // visible name.
        if (TextUtils.isEmpty(channelName)) {
            channelName = context.getString(R.string.push_notification_channel_name);
        }

        // 创建channel管理, notificationManager需保证不为空
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager no channel can be created, so the method quietly returns.
        if (null == notificationManager) {
            return;
        }

        // 如果当前channel不存在
        NotificationChannel notificationChannel =
                notificationManager.getNotificationChannel("push");
        // Creation is skipped for an existing channel, so user changes to its settings are kept.
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
        if (null == notificationChannel) {
            // 创建channel对象
            notificationChannel = new NotificationChannel(
                    "push",
                    channelName,
                    4);

            // 是否显示角标
            notificationChannel.setShowBadge(true);

            // 是否允许震动
            notificationChannel.enableVibration(true);

            // 是否有消息指示灯
            notificationChannel.enableLights(true);

            // 在管理中心创建channel
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

}
