// Stand-in for the analytics SDK's sender thread: it takes the log's tasks (a session's launch and
// end, flushes) and, at least every batch interval of the device's uptime clock, sends what the
// database holds to the report hosts of the log config; rows are dropped once a host has taken them.
package sdk.stats.core.applog.engine;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.common.utility.Logger;
import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs as a background daemon thread that sleeps on the shared task queue, takes at most one task
 * per round and sends one batch. Each batch holds up to BATCH_LIMIT stored rows, plus terminate
 * and launch entries when the task is a FlushTask. The batch is posted to the report hosts in
 * order until one accepts it, and only then are the rows deleted. The queue is guarded by its own
 * monitor, so producers must add tasks while holding that lock. sendingFlag is shared with the
 * code that built this thread and reads true while a post is in progress.
 */
public class LogReaper extends Thread {
    /**
     * Upper bound on rows read per round; any further rows wait for later rounds.
     */
    private static final int BATCH_LIMIT = 200;

    private final Context context;
    private final LinkedList<ReactionPanel2> taskQueue;
    private final AtomicBoolean sendingFlag;
    /**
     * Swapped by updateHeader and read in send, both under this object's lock.
     */
    public JSONObject header;
    public volatile long batchInterval;
    /**
     * Wait between rounds in milliseconds; run raises anything below 1000, so 0 means one second.
     */
    public final AtomicLong nextInterval = new AtomicLong();
    public volatile int sendLaunchTimely;
    /**
     * When non-null, added to each batch as time_sync.
     */
    public volatile JSONObject timeSync;

    public LogReaper(Context context, JSONObject header, LinkedList<ReactionPanel2> taskQueue, AtomicBoolean sendingFlag,
            List<AppLog.SessionListener> sessionListeners, ChatAttendeeItemModel session,
            ConcurrentHashMap<String, String> blockedEventsV1, ConcurrentHashMap<String, String> blockedEventsV3) {
        super("LogReaper");
        setDaemon(true);
        this.context = context;
        this.header = header;
        this.taskQueue = taskQueue;
        this.sendingFlag = sendingFlag;
    }

    public synchronized void updateHeader(JSONObject newHeader) {
        header = newHeader;
    }

    @Override
    public void run() {
        while (true) {
            ReactionPanel2 task;
            synchronized (taskQueue) {
                // the interval is counted on the device's uptime clock, read at least every second
                long due = SystemClock.uptimeMillis() + Math.max(1000L, nextInterval.get());
                // Example: with nextInterval at 30000 and an empty queue, this waits in slices of
                // at most one second for up to 30 s, rechecking the queue after each slice.
                for (long left = due - SystemClock.uptimeMillis(); taskQueue.isEmpty() && left > 0; left = due - SystemClock.uptimeMillis()) {
                    try {
                        taskQueue.wait(Math.min(1000L, left));
                    } catch (InterruptedException e) {
                        // An interrupt during the wait is the only way the loop ends.
                        return;
                    }
                }
                // Gives null after a timeout with an empty queue, so that round sends stored rows
                // only.
                task = taskQueue.poll();
            }
            try {
                // Tasks that are not a FlushTask are handled like no task; failures are logged so
                // the thread keeps running.
                send(task instanceof FlushTask ? (FlushTask) task : null);
            } catch (Exception e) {
                Logger.w("LogReaper", "send failed: " + e);
            }
        }
    }

    private void send(FlushTask flush) throws Exception {
        TeamListState db = TeamListState.getInstance(context);
        // The same array goes to deleteSent after a successful post, so the rows deleted are the
        // ones read here.
        long[] ids = {0L, 0L};
        JSONObject batch = db.readPending(BATCH_LIMIT, ids);
        if (flush != null && flush.oldSession != null && !flush.flushNow) {
            JSONObject end = new JSONObject();
            end.put("session_id", flush.oldSession.value);
            end.put("datetime", AppLog.formatTime(flush.oldSession.pauseTime));
            // Seconds between start and pause, clamped at zero; e.g. start 10000 and pause 75500
            // give 65.
            end.put("duration", Math.max(0L, (flush.oldSession.pauseTime - flush.oldSession.timestamp) / 1000L));
            TeamListState.append(batch, "terminate", end);
        }
        if (flush != null && flush.newSession != null) {
            JSONObject launch = new JSONObject();
            launch.put("session_id", flush.newSession.value);
            launch.put("datetime", AppLog.formatTime(flush.newSession.timestamp));
            TeamListState.append(batch, "launch", launch);
        }
        // Returns without posting, so the stored rows stay for a later round.
        if (batch.length() == 0 || AppLog.appConfig == null) {
            return;
        }
        batch.put("magic_tag", "ss_app_log");
        synchronized (this) {
            batch.put("header", header);
        }
        if (timeSync != null) {
            batch.put("time_sync", timeSync);
        }
        byte[] body = batch.toString().getBytes("UTF-8");
        // Reset in finally, so it clears even if a post throws.
        sendingFlag.set(true);
        try {
            for (String host : AppLog.appConfig.reportHosts) {
                try {
                    JSONObject answer = new JSONObject(StringBuilderUtils.post(StringBuilderUtils.buildUrl(host, false),
                            body, true, "application/json; charset=utf-8", false, false, false));
                    // Both the tag and the message must match; any other answer or an exception
                    // moves on to the next host.
                    if ("ss_app_log".equals(answer.optString("magic_tag"))
                            && "success".equals(answer.optString("message"))) {
                        db.deleteSent(ids);
                        return;
                    }
                } catch (Exception e) {
                    Logger.w("LogReaper", "send to " + host + " failed: " + e);
                }
            }
        } finally {
            sendingFlag.set(false);
        }
    }
}
