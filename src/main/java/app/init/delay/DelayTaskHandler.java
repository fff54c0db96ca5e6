/*
 * Turns what-codes 1001 through 1009 into the start of delayed startup task batches, each tied to
 * a stage labelled from 5s up to 15min. For each handled code, handleMessage takes the
 * milliseconds elapsed since StartTimeHolder.startTime, records that under a stage-specific
 * "Start_Dispatch_" key through TraceLog, and passes the matching task singleton to
 * MainThreadPoster.post. When the init scheduler reports debug mode, it also writes a one-line
 * notice to logcat through a chunking loop repeated in every branch. The handler keeps no state of
 * its own, so when each stage fires depends only on when its message is delivered.
 */
package app.init.delay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.support.thread.MainThreadPoster;
import app.support.utils.AppUtils;
import app.trace.TraceLog;

import com.bytedance.lego.init.InitScheduler;

/**
 * Acts as a Handler.Callback, so it only sees messages from a Handler built with it. It has no
 * instance fields beyond the shared instance, so one object can serve every message.
 */
public final class DelayTaskHandler implements Handler.Callback {

    /**
     * Shared callback object; since handleMessage reads and writes no fields, reusing it across
     * handlers carries nothing from one message to the next.
     */
    public static final DelayTaskHandler instance = new DelayTaskHandler();

    /**
     * Chooses the stage from message.what alone; the arg fields, obj and data are never read, so a
     * sender needs to set nothing but the code.
     */
    @Override
    public final boolean handleMessage(Message message) {
        // Each case pairs one code with one trace key, one log text and one task: 1001 is 5s, 1002
        // 8s, 1003 15s, 1004 30s, 1005 60s, 1006 2min, 1007 5min, 1008 10min and 1009 15min.
        switch (message.what) {
            case 1001:
                // The debug check guards only the logcat output; the trace record and the post
                // below run whatever it returns.
                if (InitScheduler.INSTANCE.isDebug$initscheduler_release()) {
                    String message1 = MainThreadPoster.joinWithSeparator("DelayTaskDispatcher", ' ', "Start dispatch 5s tasks...");
                    // Log in 3072-character chunks, at most 100 parts
                    int length = message1.length();
                    // end is the exclusive end of the current chunk and start its first index;
                    // part numbers the chunk in the log tag, starting at 1.
                    int end = 3072;
                    int start = 0;
                    int part = 1;
                    // The part cap bounds the loop to 100 passes; if text is still left after part
                    // 100, the loop exits without logging it.
                    while (part <= 100) {
                        // Last chunk: once the remaining text fits before end, the rest from start
                        // is logged and the loop stops. A message of 3072 characters or fewer is
                        // logged whole under part 1 on the first pass; a 40-character notice gives
                        // substring(0, 40).
                        if (length <= end) {
                            Log.d(MainThreadPoster.appendIndex("#inittask#", part), message1.substring(start, length));
                            break;
                        }
                        // For longer text the helper gets the current bounds, the part tag and the
                        // chunk size 3072, and its result becomes the next end. Tracing a
                        // 5000-character message: pass one calls it with start 0 and end 3072,
                        // then start moves to 3072; if the new end is at least 5000, pass two logs
                        // substring(3072, 5000) under part 2.
                        int nextEnd = AppUtils.logSubstringAndSum(message1, start, end, MainThreadPoster.appendIndex("#inittask#", part), end, 3072);
                        part++;
                        // start must take the old end before end is replaced; swapping these two
                        // lines would make the next chunk begin at the new end and skip text.
                        start = end;
                        end = nextEnd;
                    }
                }
                TraceLog traceLog = TraceLog.instance;
                long now = System.currentTimeMillis();
                StartTimeHolder startTimeHolder = StartTimeHolder.instance;
                // Elapsed time is now minus StartTimeHolder.startTime; with startTime read as 5200
                // ms before now, 5200 is recorded under Start_Dispatch_5s.
                traceLog.recordPrefixed("Start_Dispatch_5s", now - StartTimeHolder.startTime, true);
                // handleMessage does not run the task body itself; it only passes the task
                // singleton on to MainThreadPoster.
                MainThreadPoster.post(Delay5sTask.INSTANCE);
                break;
            // Same steps as 1001 and in the same order, optional log, then trace, then post, with
            // the 8s key and task.
            case 1002:
                if (InitScheduler.INSTANCE.isDebug$initscheduler_release()) {
                    String message3 = MainThreadPoster.joinWithSeparator("DelayTaskDispatcher", ' ', "Start dispatch 8s tasks...");
                    // Log in 3072-character chunks, at most 100 parts
                    int length = message3.length();
                    int end = 3072;
                    int start = 0;
                    int part = 1;
                    while (part <= 100) {
                        if (length <= end) {
                            Log.d(MainThreadPoster.appendIndex("#inittask#", part), message3.substring(start, length));
                            break;
                        }
                        // Same chunking as the 5s branch; only the message and its local names
                        // differ.
                        int nextEnd = AppUtils.logSubstringAndSum(message3, start, end, MainThreadPoster.appendIndex("#inittask#", part), end, 3072);
                        part++;
                        start = end;
                        end = nextEnd;
                    }
                }

                TraceLog dispatchTrace = TraceLog.instance;
                long dispatchTime = System.currentTimeMillis();
                StartTimeHolder timeHolder = StartTimeHolder.instance;
                dispatchTrace.recordPrefixed("Start_Dispatch_8s", dispatchTime - StartTimeHolder.startTime, true);
                // Posted only after the trace record, so the recorded time is taken before the 8s
                // task is handed over.
                MainThreadPoster.post(DelayFor8SecondsTask.INSTANCE);
                break;
            // From 1003 on the order changes: the trace record comes before the debug log, so the
            // recorded time does not include the logging work.
            case 1003:
                // Assigned without a declaration because locals declared in an earlier case, here
                // in 1001, stay in scope for the rest of the switch block.
                traceLog = TraceLog.instance;
                now = System.currentTimeMillis();
                startTimeHolder = StartTimeHolder.instance;
                traceLog.recordPrefixed("Start_Dispatch_15s", now - StartTimeHolder.startTime, true);
                if (InitScheduler.INSTANCE.isDebug$initscheduler_release()) {
                    String message5 = MainThreadPoster.joinWithSeparator("DelayTaskDispatcher", ' ', "Start dispatch 15s tasks...");
                    // Log in 3072-character chunks, at most 100 parts
                    int length = message5.length();
                    int end = 3072;
                    int start = 0;
                    int part = 1;
                    while (part <= 100) {
                        if (length <= end) {
                            Log.d(MainThreadPoster.appendIndex("#inittask#", part), message5.substring(start, length));
                            break;
                        }
                        int nextEnd = AppUtils.logSubstringAndSum(message5, start, end, MainThreadPoster.appendIndex("#inittask#", part), end, 3072);
                        part++;
                        start = end;
                        end = nextEnd;
                    }
                }
                // Handed over last, after both the trace record and any debug log for the 15s
                // stage.
                MainThreadPoster.post(DelayFor15SecondsTask.INSTANCE);
                break;
            // 30s stage, with the same trace-first order as 1003.
            case 1004:
                traceLog = TraceLog.instance;
                now = System.currentTimeMillis();
                startTimeHolder = StartTimeHolder.instance;
                traceLog.recordPrefixed("Start_Dispatch_30s", now - StartTimeHolder.startTime, true);
                if (InitScheduler.INSTANCE.isDebug$initscheduler_release()) {
                    String message7 = MainThreadPoster.joinWithSeparator("DelayTaskDispatcher", ' ', "Start dispatch 30s tasks...");
                    // Log in 3072-character chunks, at most 100 parts
                    int length = message7.length();
                    int end = 3072;
                    int start = 0;
                    int part = 1;
                    while (part <= 100) {
                        if (length <= end) {
                            Log.d(MainThreadPoster.appendIndex("#inittask#", part), message7.substring(start, length));
                            break;
                        }
                        int nextEnd = AppUtils.logSubstringAndSum(message7, start, end, MainThreadPoster.appendIndex("#inittask#", part), end, 3072);
                        part++;
                        start = end;
                        end = nextEnd;
                    }
                }
                // Queues the 30s batch once its start has been traced.
                MainThreadPoster.post(DelayFor30SecondsTask.INSTANCE);
                break;
            // 60s stage; the same pattern with its own key, text and task.
            case 1005:
                traceLog = TraceLog.instance;
                now = System.currentTimeMillis();
                startTimeHolder = StartTimeHolder.instance;
                traceLog.recordPrefixed("Start_Dispatch_60s", now - StartTimeHolder.startTime, true);
                if (InitScheduler.INSTANCE.isDebug$initscheduler_release()) {
                    String message9 = MainThreadPoster.joinWithSeparator("DelayTaskDispatcher", ' ', "Start dispatch 60s tasks...");
                    // Log in 3072-character chunks, at most 100 parts
                    int length = message9.length();
                    int end = 3072;
                    int start = 0;
                    int part = 1;
                    while (part <= 100) {
                        if (length <= end) {
                            Log.d(MainThreadPoster.appendIndex("#inittask#", part), message9.substring(start, length));
                            break;
                        }
                        int nextEnd = AppUtils.logSubstringAndSum(message9, start, end, MainThreadPoster.appendIndex("#inittask#", part), end, 3072);
                        part++;
                        start = end;
                        end = nextEnd;
                    }
                }
                // Queues the 60s batch.
                MainThreadPoster.post(DelayFor60SecondsTask.INSTANCE);
                break;
            // 2min stage; same trace, log and post sequence.
            case 1006:
                traceLog = TraceLog.instance;
                now = System.currentTimeMillis();
                startTimeHolder = StartTimeHolder.instance;
                traceLog.recordPrefixed("Start_Dispatch_2min", now - StartTimeHolder.startTime, true);
                if (InitScheduler.INSTANCE.isDebug$initscheduler_release()) {
                    String message11 = MainThreadPoster.joinWithSeparator("DelayTaskDispatcher", ' ', "Start dispatch 2min tasks...");
                    // Log in 3072-character chunks, at most 100 parts
                    int length = message11.length();
                    int end = 3072;
                    int start = 0;
                    int part = 1;
                    while (part <= 100) {
                        if (length <= end) {
                            Log.d(MainThreadPoster.appendIndex("#inittask#", part), message11.substring(start, length));
                            break;
                        }
                        int nextEnd = AppUtils.logSubstringAndSum(message11, start, end, MainThreadPoster.appendIndex("#inittask#", part), end, 3072);
                        part++;
                        start = end;
                        end = nextEnd;
                    }
                }
                // Queues the 2min batch.
                MainThreadPoster.post(DelayFor2MinutesTask.INSTANCE);
                break;
            // 5min stage; same sequence.
            case 1007:
                traceLog = TraceLog.instance;
                now = System.currentTimeMillis();
                startTimeHolder = StartTimeHolder.instance;
                traceLog.recordPrefixed("Start_Dispatch_5min", now - StartTimeHolder.startTime, true);
                if (InitScheduler.INSTANCE.isDebug$initscheduler_release()) {
                    String message13 = MainThreadPoster.joinWithSeparator("DelayTaskDispatcher", ' ', "Start dispatch 5min tasks...");
                    // Log in 3072-character chunks, at most 100 parts
                    int length = message13.length();
                    int end = 3072;
                    int start = 0;
                    int part = 1;
                    while (part <= 100) {
                        if (length <= end) {
                            Log.d(MainThreadPoster.appendIndex("#inittask#", part), message13.substring(start, length));
                            break;
                        }
                        int nextEnd = AppUtils.logSubstringAndSum(message13, start, end, MainThreadPoster.appendIndex("#inittask#", part), end, 3072);
                        part++;
                        start = end;
                        end = nextEnd;
                    }
                }
                // Queues the 5min batch.
                MainThreadPoster.post(DelayFor5MinutesTask.INSTANCE);
                break;
            // 10min stage; same sequence.
            case 1008:
                traceLog = TraceLog.instance;
                now = System.currentTimeMillis();
                startTimeHolder = StartTimeHolder.instance;
                traceLog.recordPrefixed("Start_Dispatch_10min", now - StartTimeHolder.startTime, true);
                if (InitScheduler.INSTANCE.isDebug$initscheduler_release()) {
                    String message15 = MainThreadPoster.joinWithSeparator("DelayTaskDispatcher", ' ', "Start dispatch 10min tasks...");
                    // Log in 3072-character chunks, at most 100 parts
                    int length = message15.length();
                    int end = 3072;
                    int start = 0;
                    int part = 1;
                    while (part <= 100) {
                        if (length <= end) {
                            Log.d(MainThreadPoster.appendIndex("#inittask#", part), message15.substring(start, length));
                            break;
                        }
                        int nextEnd = AppUtils.logSubstringAndSum(message15, start, end, MainThreadPoster.appendIndex("#inittask#", part), end, 3072);
                        part++;
                        start = end;
                        end = nextEnd;
                    }
                }
                // Queues the 10min batch.
                MainThreadPoster.post(DelayFor10MinutesTask.INSTANCE);
                break;
            // 15min stage, the last code this handler knows; same sequence.
            case 1009:
                traceLog = TraceLog.instance;
                now = System.currentTimeMillis();
                startTimeHolder = StartTimeHolder.instance;
                traceLog.recordPrefixed("Start_Dispatch_15min", now - StartTimeHolder.startTime, true);
                if (InitScheduler.INSTANCE.isDebug$initscheduler_release()) {
                    String message17 = MainThreadPoster.joinWithSeparator("DelayTaskDispatcher", ' ', "Start dispatch 15min tasks...");
                    // Log in 3072-character chunks, at most 100 parts
                    int length = message17.length();
                    int end = 3072;
                    int start = 0;
                    int part = 1;
                    while (part <= 100) {
                        if (length <= end) {
                            Log.d(MainThreadPoster.appendIndex("#inittask#", part), message17.substring(start, length));
                            break;
                        }
                        int nextEnd = AppUtils.logSubstringAndSum(message17, start, end, MainThreadPoster.appendIndex("#inittask#", part), end, 3072);
                        part++;
                        start = end;
                        end = nextEnd;
                    }
                }
                // Queues the 15min batch, the final stage dispatched here.
                MainThreadPoster.post(DelayFor15MinutesTask.INSTANCE);
                break;
            // Codes outside 1001 to 1009 land here and cause no trace, log or post.
            default:
                break;
        }
        // Returning true for every code, handled or not, tells the Android Handler the message was
        // consumed, so the Handler's own handleMessage is never called for a message this callback
        // sees.
        return true;
    }
}
