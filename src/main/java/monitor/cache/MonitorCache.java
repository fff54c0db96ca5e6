/*
 * Buffers monitor events, log records and API events in three bounded queues and replays them to
 * an SDKMonitor in a single background pass. Producers add under each queue's own lock. flush
 * copies and clears each queue under that lock, then makes the monitor calls outside it, so adders
 * are never blocked by monitor work.
 */
package monitor.cache;

import android.text.TextUtils;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;

import monitor.util.thread.TaskExecutor;

import java.util.LinkedList;

public class MonitorCache {

    public final LinkedList<MonitorEvent> eventQueue = new LinkedList<>();

    public final LinkedList<LogRecord>    logQueue   = new LinkedList<>();

    public final LinkedList<ApiEvent>     apiQueue   = new LinkedList<>();

    /**
     * Soft cap: eviction happens only when the size already exceeds it, so a queue holds at most
     * maxSize + 1 entries, for example 201 with the default 200.
     */
    public int      maxSize   = 200;

    /**
     * Set before the task is posted, so later flush calls post nothing.
     */
    public boolean  scheduled = false;

    /**
     * Hands all cached entries to the monitor on a background task; runs only once.
     */
    public void flush(final SDKMonitor monitor) {
        if (!scheduled) {
            scheduled = true;
            TaskExecutor.SingletonHolder.instance.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        LinkedList<MonitorEvent> events;
                        // A snapshot taken under the lock and then cleared lets the monitor calls
                        // below run without holding the lock.
                        synchronized (eventQueue) {
                            events = new LinkedList<>(eventQueue);
                            eventQueue.clear();
                        }
                        for (MonitorEvent event : events) {
                            // Events with no service name are dropped.
                            if (event != null && !TextUtils.isEmpty(event.service)) {
                                monitor.p(event.service, event.category, event.metric, event.value, event.extra, event.message, event.status);
                            }
                        }

                        LinkedList<LogRecord> logs;
                        synchronized (logQueue) {
                            logs = new LinkedList<>(logQueue);
                            logQueue.clear();
                        }
                        for (LogRecord log : logs) {
                            if (log == null) {
                                continue;
                            }
                            monitor.m(log.service, log.json, log.value);
                        }

                        LinkedList<ApiEvent> apis;
                        synchronized (apiQueue) {
                            apis = new LinkedList<>(apiQueue);
                            apiQueue.clear();
                        }
                        // Order across kinds is fixed: all events, then all logs, then all API
                        // events, each in insertion order.
                        for (ApiEvent api : apis) {
                            dispatchApiEvent(MonitorCache.this, monitor, api);
                        }
                    } catch (Throwable ignored) {

                    }
                }
            });
        }
    }

    /**
     * Adds at the tail, evicting the head first when the queue is already over maxSize.
     */
    public void addEvent(MonitorEvent event) {
        synchronized (eventQueue) {
            if (eventQueue.size() > maxSize) {
                eventQueue.poll();
            }
            eventQueue.add(event);
        }
    }

    public void addApi(ApiEvent api) {
        synchronized (apiQueue) {
            if (apiQueue.size() > maxSize) {
                apiQueue.poll();
            }
            apiQueue.add(api);
        }
    }

    /**
     * Routes by exact, case-sensitive name: "api_error" to monitor.k and "api_all" to monitor.o;
     * null, empty or other names send nothing.
     */
    public static void dispatchApiEvent(MonitorCache cache, SDKMonitor monitor, ApiEvent apiEvent) {
        if (apiEvent == null || TextUtils.isEmpty(apiEvent.eventName)) {
            return;
        }

        if (apiEvent.eventName.equals("api_error")) {
            monitor.k(apiEvent.timestamp, apiEvent.durationMs, apiEvent.serviceName, apiEvent.metricName, apiEvent.message, apiEvent.status, apiEvent.extra);
        } else if (apiEvent.eventName.equals("api_all")) {
            monitor.o(apiEvent.timestamp, apiEvent.durationMs, apiEvent.serviceName, apiEvent.metricName, apiEvent.message, apiEvent.status, apiEvent.extra);
        }
    }
}
