/*
 * Drains startup tasks from TaskRegistry during idle time. scheduleIdleTasks runs at most once per
 * process, and only in the main process. It copies the registry's priority queue into uiTasks and
 * its running queue into nonUiTasks, then adds an idle handler to the calling thread's message
 * queue. On each idle pass the handler runs up to the configured number of UI tasks directly. Only
 * on a pass where no UI task ran does it post up to the configured number of non-UI tasks through
 * MainThreadPoster. The handler stays registered while either list still holds tasks.
 */
package app.init.scheduler;

import app.init.delay.IdleTaskLauncher;
import app.init.delay.ReadyCounterTrigger;
import app.init.tasks.TaskRegistry;
import app.init.tasks.model.PriorityTask;
import app.support.thread.MainThreadPoster;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.bytedance.lego.init.IdleTaskConfig;
import com.bytedance.lego.init.InitScheduler;
import com.bytedance.lego.init.tasks.IdleTaskProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint({"CI_ByteDanceKotlinRules_Static_Names"})
public final class IdleTaskDispatcher {
    public static final IdleTaskDispatcher INSTANCE = new IdleTaskDispatcher();
    public static final ArrayList<PriorityTask> uiTasks = new ArrayList<>();
    public static final ArrayList<PriorityTask> nonUiTasks = new ArrayList<>();
    public static volatile AtomicInteger counter = new AtomicInteger(0);
    public static IdleTaskConfig config;
    public static volatile boolean started;
    // Sum of both list sizes at scheduling time; zero means no idle handler is added.
    public static int pendingCount;
    public static final Handler handler;
    public static final MessageQueue.IdleHandler idleHandler;


    static {
        config = IdleTaskConfig.DEFAULT_IDLETASK_CONFIG;
        handler = new Handler(Looper.getMainLooper());
        idleHandler = new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // Returning true keeps the handler registered, so this pass does nothing and waits
                // for the next idle moment.
                if (!started) {
                    return true;
                } else {
                    boolean isWorkCompleted = false;
                    // Example: with 5 queued UI tasks and a getUiThreadTaskNum of 2, this pass
                    // runs 2 and leaves 3 for later passes.
                    int uiTaskCount = Math.min(uiTasks.size(), config.getUiThreadTaskNum());
                    for (int i = 0; i < uiTaskCount; i++) {
                        // Removing from the head runs tasks in list order, which is the order they
                        // were copied from the registry's priority queue.
                        PriorityTask task = uiTasks.remove(0);
                        ReadyCounterTrigger trigger = ReadyCounterTrigger.INSTANCE;
                        // The proxy is run synchronously, so each UI task finishes on this thread
                        // before the next one is taken.
                        IdleTaskProxy proxy = new IdleTaskProxy(task, null, true, trigger);
                        proxy.run();
                        isWorkCompleted = true;
                    }

                    // UI work drains first: with 3 UI tasks at 2 per pass, non-UI tasks are first
                    // posted on the third pass.
                    if (!isWorkCompleted) {
                        int nonUiTaskCount = Math.min(nonUiTasks.size(), config.getNonUIThreadTaskNum());
                        for (int j = 0; j < nonUiTaskCount; j++) {
                            PriorityTask task = nonUiTasks.remove(0);
                            MainThreadPoster.post(new IdleTaskLauncher(task));
                        }
                    }

                    // Returning false removes the handler from the queue once both lists are
                    // empty.
                    return (!nonUiTasks.isEmpty() || !uiTasks.isEmpty());
                }
            }
        };
    }

    public final void scheduleIdleTasks() {
        // Other processes return before started is set, so they never schedule anything.
        if (!InitScheduler.INSTANCE.getConfig$initscheduler_release().isMainProcess()) {
            return;
        }
        // The started flag turns repeated calls into no-ops.
        if (started) {
            return;
        }
        started = true;
        List<PriorityTask> priorityTask = uiTasks;
        // Resets both registry queues when neither holds a task
        if (TaskRegistry.runningQueue.isEmpty() && TaskRegistry.priorityQueue.isEmpty()) {
            TaskRegistry.priorityQueue.clear();
            TaskRegistry.runningQueue.clear();
        }
        // Tasks are copied, not drained, so the registry queues keep their entries after this.
        priorityTask.addAll(TaskRegistry.priorityQueue);
        List<PriorityTask> runningTasks = nonUiTasks;
        if (TaskRegistry.runningQueue.isEmpty() && TaskRegistry.priorityQueue.isEmpty()) {
            TaskRegistry.priorityQueue.clear();
            TaskRegistry.runningQueue.clear();
        }
        runningTasks.addAll(TaskRegistry.runningQueue);
        pendingCount = priorityTask.size() + runningTasks.size();

        // With nothing to run, no handler is added, yet started stays true, so later calls still
        // return early.
        if (pendingCount == 0)
            return;
        // The handler attaches to the calling thread's queue, not to the main looper held by
        // handler.
        Looper.myQueue().addIdleHandler(idleHandler);
    }
}
