/*
 * Samples GPU load over repeated short windows and reports aggregated averages and maxima through
 * the APM service. startMonitor runs once; it requires WebViewLoader.enabled, installs the native
 * hook and then calls startLoopWork. startLoopWork reads the sample interval and window from prefs
 * and starts two repeating jobs. A dedicated thread brackets each window with the native open and
 * close calls, then appends the native count and two sysfs-derived loads to three shared lists. A
 * five-minute report task takes snapshots of those lists, reduces each to an average and a
 * maximum, and removes what it consumed.
 */
package com.bytedance.monitor.collector.graphics;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.Keep;

import com.bytedance.android.bytehook.ByteHook;
import com.bytedance.apm6.IApm6Service;
import com.bytedance.monitor.util.thread.AsyncTaskType;
import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import apm.ApmHelper;
import apm.service.ApmFlags;
import perf.core.WebViewLoader;
import perf.util.thread.AttendeeListBinding;
import perf.util.thread.Factory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@Keep
public class GraphicsMonitor {
    /**
     * event key
     **/
    private static final String EVENT_GPU_MONITOR = "monitor_gpu_load";

    /**
     * 线程名称
     **/
    private static final String GPU_LOAD_LOOP_THREAD = "gpu_load_loop";

    /**
     * report key, gpu load 统计使用
     **/
    private static final String GPU_BYTE_GPU_AVG = "bytegpu_avg";
    private static final String GPU_BYTE_GPU_MAX = "bytegpu_max";
    private static final String GPU_QCM_GPU_AVG = "qcmgpu_avg";
    private static final String GPU_QCM_GPU_MAX = "qcmgpu_max";
    private static final String GPU_MTK_GPU_AVG = "mtkgpu_avg";
    private static final String GPU_MTK_GPU_MAX = "mtkgpu_max";

    /**
     * 总的上报间隔数据
     **/
    private static final long GPU_REPORT_INTERVAL = 5 * 60 * 1000;
    private static final String GPU_REPORT_TASK_NAME = "gpu_load_report";
    /**
     * These lists are shared between the gpu_load_loop thread, which appends, and the report task,
     * which copies and clears. CopyOnWriteArrayList lets the report copy a stable snapshot while
     * appends continue.
     */
    private final static List<Long> byteGpuList = new CopyOnWriteArrayList<>();
    private final static List<Double> qcmGpuLoadList = new CopyOnWriteArrayList<>();
    private final static List<Double> mtkGpuLoadList = new CopyOnWriteArrayList<>();
    /**
     * Read and written only inside the synchronized startMonitor.
     */
    private static boolean isInit = false;

    /**
     * mtk load is {@code busyCount / (busyCount + totalCount)}
     * if the return value {@code < 0} means get the value faild
     **/
    private static double getGpuBusyMtk() {
        // -1 is returned when the command fails, writes to stderr, or prints a line that does not
        // parse.
        double ret = -1;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("cat /sys/kernel/debug/ged/hal/gpu_utilization");

            BufferedReader errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            // Any line on stderr, such as a permission error, skips parsing entirely.
            String errLine = errorReader.readLine();

            if (errLine == null) {
                BufferedReader successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line = successReader.readLine();
                if (line == null) {
                    return ret;
                }
                // Exactly three space-separated fields are required and only the first two are
                // used. For example, if the first field is 30 and the second is 70, the result is
                // 30 / (70 + 30) = 0.3.
                String[] data = line.split(" ");
                if (data != null && data.length == 3) {
                    long busyCount = Long.parseLong(data[0]);
                    long totalCount = Long.parseLong(data[1]);

                    if (totalCount != 0 && busyCount >= 0) {
                        Log.i("atrace_gpu", "line: " + line);
                        ret = busyCount / (totalCount + (double) busyCount);
                    }
                }
            }
        } catch (Throwable e) {
            Log.i("atrace_gpu", e.getLocalizedMessage());
        } finally {
            if (process != null) {
                // This runs on every path, including the early return for an empty output.
                process.destroy();
            }
        }
        return ret;
    }

    /**
     * qcom load is {@code busyCount / totalCount}
     * if the return value {@code < 0} means get the value faild
     **/
    private static double getGpuBusyQcm() {
        double ret = -1;
        Process process = null;
        try {

            process = Runtime.getRuntime().exec("cat /sys/class/kgsl/kgsl-3d0/gpubusy");

            BufferedReader errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            String errLine = errorReader.readLine();

            if (errLine == null) {
                BufferedReader successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line = successReader.readLine();

                if (line == null) {
                    return ret;
                }

                String[] data = line.split(" ");
                // With two fields both are used; with three the first is skipped. For example,
                // "400 1000" gives 400 / 1000 = 0.4.
                if (data != null && (data.length == 2 || data.length == 3)) {
                    long busyCount, totalCount;
                    if (data.length == 2) {
                        busyCount = Long.parseLong(data[0]);
                        totalCount = Long.parseLong(data[1]);
                    } else {
                        busyCount = Long.parseLong(data[1]);
                        totalCount = Long.parseLong(data[2]);
                    }

                    if (totalCount != 0 && busyCount >= 0) {
                        Log.i("atrace_gpu", "line: " + line);
                        ret = busyCount / (double) totalCount;
                    }
                }
            }
        } catch (Throwable e) {
            Log.i("atrace_gpu", e.getLocalizedMessage());
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return ret;
    }

    private static void report() {
        IApm6Service service = ApmHelper.service;
        if (service != null) {
            try {
                JSONObject data = new JSONObject();
                boolean shouldReport = false;

                if (!byteGpuList.isEmpty()) {
                    shouldReport = true;
                    // The list is copied first so the sum and maximum come from one consistent
                    // set. The head is cleared by the snapshot's size only, so samples appended
                    // after the copy are kept for the next report.
                    List<Long> byteGpuSnapshot = new ArrayList<>(byteGpuList);
                    long sumValue = 0;
                    // Starting at 0 is enough because only values above 0 are ever added to this
                    // list.
                    long maxValue = 0;
                    for (long value : byteGpuSnapshot) {
                        if (value > maxValue) {
                            maxValue = value;
                        }
                        sumValue += value;
                    }
                    // This is integer division, so for [3, 4] the average reported is 7 / 2 = 3.
                    data.put(GPU_BYTE_GPU_AVG, sumValue / byteGpuSnapshot.size());
                    data.put(GPU_BYTE_GPU_MAX, maxValue);
                    byteGpuList.subList(0, byteGpuSnapshot.size()).clear();
                }

                if (!mtkGpuLoadList.isEmpty()) {
                    shouldReport = true;
                    List<Double> mtkGpuSnapshot = new ArrayList<>(mtkGpuLoadList);
                    double sumValue = 0;
                    // Loads below 0 never reach this list, since -1 results are filtered out
                    // before adding.
                    double maxValue = 0;
                    for (double value : mtkGpuSnapshot) {
                        if (value > maxValue) {
                            maxValue = value;
                        }
                        sumValue += value;
                    }
                    data.put(GPU_MTK_GPU_AVG, sumValue / mtkGpuSnapshot.size());
                    data.put(GPU_MTK_GPU_MAX, maxValue);
                    mtkGpuLoadList.subList(0, mtkGpuSnapshot.size()).clear();
                }

                if (!qcmGpuLoadList.isEmpty()) {
                    shouldReport = true;
                    List<Double> qcmGpuSnapshot = new ArrayList<>(qcmGpuLoadList);
                    double sumValue = 0;
                    double maxValue = 0;
                    for (double value : qcmGpuSnapshot) {
                        if (value > maxValue) {
                            maxValue = value;
                        }
                        sumValue += value;
                    }
                    data.put(GPU_QCM_GPU_AVG, sumValue / qcmGpuSnapshot.size());
                    data.put(GPU_QCM_GPU_MAX, maxValue);
                    qcmGpuLoadList.subList(0, qcmGpuSnapshot.size()).clear();
                }

                Log.i("atrace_gpu", "gpu report data: " + data.toString());

                // Nothing is sent when all three lists were empty; the JSON is still logged.
                if (shouldReport) {
                    service.monitorDuration(EVENT_GPU_MONITOR, data, null);
                }
            } catch (Throwable th) {
                // do nothing
            }
        }
    }

    @SuppressLint("CI_NotAllowInvokeExecutorsMethods")
    private static void startLoopWork() {
        // With no prefs the interval is 0, which matches the disabled list below, so no sampling
        // or reporting is scheduled.
        long gpuSampleInterval = (ApmFlags.prefs == null ? 0 : ApmFlags.prefs.getLong("monitor_gpu_load", 0));
        long querySampleDuration = (ApmFlags.prefs == null ? 0 : ApmFlags.prefs.getLong("monitor_gpu_window", 1000));
        // sampling is disabled for these configured values
        if (100000L == gpuSampleInterval ||
                700L == gpuSampleInterval ||
                0L == gpuSampleInterval ||
                2500L == gpuSampleInterval ||
                0L == querySampleDuration ||
                1001L == querySampleDuration) {
            return;
        }

        Factory executor = Factory.Holder.INSTANCE;

        // The first report runs five minutes after startup and then every five minutes on the
        // shared executor.
        executor.scheduleAtFixedRate(new AttendeeListBinding() {
            @Override
            public void run() {
                report();
            }

            @Override
            public String getTaskName() {
                return GPU_REPORT_TASK_NAME;
            }

            @Override
            public AsyncTaskType getTaskType() {
                return AsyncTaskType.IO;
            }
        }, GPU_REPORT_INTERVAL, GPU_REPORT_INTERVAL);

        // A separate single thread is used because each sample blocks for the whole window in
        // Thread.sleep.
        ScheduledExecutorService gpuExecutorService = PThreadExecutorsUtils.newSingleThreadScheduledExecutor(
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new PthreadThread(r);
                        thread.setName(GPU_LOAD_LOOP_THREAD);
                        return thread;
                    }
                });

        // With fixed delay, each run starts gpuSampleInterval after the previous run ends. For an
        // interval of 3000 and a window of 1000, runs start roughly 4000 ms apart, plus the time
        // spent reading files.
        gpuExecutorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // Opening and closing around the sleep lets getStatisticData cover roughly
                // querySampleDuration milliseconds.
                openStatistical();
                try {
                    // An interrupted sleep is ignored, so closeStatistical is still called and the
                    // window only becomes shorter.
                    Thread.sleep(querySampleDuration);
                } catch (Throwable t) {
                    // ignore
                }

                closeStatistical();

                double qcm = getGpuBusyQcm();
                double mtk = getGpuBusyMtk();
                long byteGpu = getStatisticData();
                Log.i("atrace_gpu", "bytegpu: " + byteGpu + " qcm: " + qcm + " mtk: " + mtk);
                // -1 is the failure value from the readers; 0 and above are kept. On a device
                // where one file does not exist, only the other list grows.
                if (qcm != -1) {
                    qcmGpuLoadList.add(qcm);
                }
                if (mtk != -1) {
                    mtkGpuLoadList.add(mtk);
                }
                // A zero or negative count is dropped, which keeps the maximum and average in
                // report limited to positive values.
                if (byteGpu > 0) {
                    byteGpuList.add(byteGpu);
                }
            }
        }, gpuSampleInterval, gpuSampleInterval, TimeUnit.MILLISECONDS);
    }

    @Keep
    private native static boolean startHook();

    @Keep
    private native static void openStatistical();

    @Keep
    private native static void closeStatistical();

    @Keep
    private native static long getStatisticData();

    /**
     * When WebViewLoader.enabled is false, this returns without setting isInit, so a later call
     * can still start monitoring.
     */
    public synchronized static void startMonitor() {
        if (isInit) {
            return;
        }

        if (!WebViewLoader.enabled) {
            return;
        }

        ByteHook.init();
        startHook();
        // This flag is set before startLoopWork, so if the config disables sampling, later calls
        // still do not retry the setup.
        isInit = true;

        startLoopWork();
    }
}
