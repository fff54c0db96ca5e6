// Stand-in for the init scheduler SDK's InitScheduler. The SDK's generated task table is data
// shipped with the app here: META-INF/lego-init/tasks, one task a line,
//   <period> <task class> [main-thread] [main-process] [after-privacy]
// where <period> is an InitPeriod or IDLE. When a period starts, its tasks start in table order:
// main-thread ones run on the calling (main) thread, the others on the configured executor. A
// period's end waits for its executor tasks. Tasks marked after-privacy wait, while the privacy
// agreement is not given, until afterPrivacyPopupWindow(), which waits for them. Tasks marked
// main-process run only in the main process. IDLE tasks are handed, once the main activity is
// registered, to the app's own idle dispatcher (app.init.scheduler.IdleTaskDispatcher): main-thread
// ones as UI tasks, the others as non-UI tasks. A failing task is rethrown unless the config
// catches exceptions. Tasks whose period is a DelayTime name are delayed: once the main activity is
// registered, the app's delay dispatcher (app.init.delay: DelayTaskHandler's messages 1001-1009,
// one per DelayTime) starts each delay's tasks on the delay task thread, main-thread ones on the
// main thread. In debug, each run is also logged through app.init.InitTaskLogger.
package com.bytedance.lego.init

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.init.InitTaskLogger
import app.init.delay.DelayTaskHandler
import app.init.delay.DelayTaskDispatcher
import app.init.delay.StartTimeHolder
import app.init.scheduler.IdleTaskDispatcher
import app.init.tasks.TaskRegistry
import app.init.tasks.model.PriorityTask
import com.bytedance.lego.init.config.TaskConfig
import com.bytedance.lego.init.model.DelayTaskInfo
import com.bytedance.lego.init.model.DelayTime
import com.bytedance.lego.init.model.InitPeriod
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

object InitScheduler {
    private const val TAG = "InitScheduler"
    private const val TABLE = "META-INF/lego-init/tasks"

    class Task(
        val period: String,
        val className: String,
        val mainThread: Boolean,
        val mainProcessOnly: Boolean,
        val afterPrivacy: Boolean
    )

    private lateinit var taskConfig: TaskConfig
    private var tasks: List<Task> = emptyList()
    private val running = HashMap<InitPeriod, MutableList<Future<*>>>()
    private val waitingForPrivacy = ArrayList<Task>()
    @Volatile
    private var privacyAgreed = false
    private var idleStarted = false
    private var delayStarted = false
    var splashActivity: WeakReference<Activity>? = null
        private set
    var mainActivity: WeakReference<Activity>? = null
        private set

    @JvmStatic
    fun config(config: TaskConfig) {
        taskConfig = config
        privacyAgreed = config.agreePrivacyPopupWindow
        tasks = readTable()
        synchronized(waitingForPrivacy) { waitingForPrivacy.clear() }
        synchronized(running) { running.clear() }
        idleStarted = false
        delayStarted = false
        DelayTaskDispatcher.delayTaskInfos.clear()
        TaskRegistry.priorityQueue.clear()
        TaskRegistry.runningQueue.clear()
        IdleTaskDispatcher.uiTasks.clear()
        IdleTaskDispatcher.nonUiTasks.clear()
        IdleTaskDispatcher.counter.set(0)
        IdleTaskDispatcher.started = false
    }

    @JvmName("getConfig\$initscheduler_release")
    fun getConfig(): TaskConfig = taskConfig

    @JvmName("isDebug\$initscheduler_release")
    fun isDebug(): Boolean = ::taskConfig.isInitialized && taskConfig.isDebug

    @JvmStatic
    fun onPeriodStart(period: InitPeriod) {
        if (!::taskConfig.isInitialized) return
        Log.i(TAG, "period start $period")
        for (task in tasks) {
            if (task.period != period.name || !inThisProcess(task)) continue
            if (task.afterPrivacy && !privacyAgreed) {
                synchronized(waitingForPrivacy) { waitingForPrivacy.add(task) }
                continue
            }
            start(task)?.let { synchronized(running) { running.getOrPut(period) { ArrayList() }.add(it) } }
        }
    }

    @JvmStatic
    fun onPeriodEnd(period: InitPeriod) {
        if (!::taskConfig.isInitialized) return
        val futures = synchronized(running) { running.remove(period) } ?: emptyList<Future<*>>()
        for (future in futures) {
            try {
                future.get()
            } catch (e: ExecutionException) {
                failed(e.cause ?: e)
            }
        }
        Log.i(TAG, "period end $period")
    }

    @JvmStatic
    fun afterPrivacyPopupWindow() {
        privacyAgreed = true
        val waiting = synchronized(waitingForPrivacy) {
            ArrayList(waitingForPrivacy).also { waitingForPrivacy.clear() }
        }
        val futures = waiting.mapNotNull { start(it) }
        for (future in futures) {
            try {
                future.get()
            } catch (e: ExecutionException) {
                failed(e.cause ?: e)
            }
        }
    }

    @JvmStatic
    fun registerSplashActivity(activity: Activity) {
        splashActivity = WeakReference(activity)
    }

    @JvmStatic
    fun registerMainActivity(activity: Activity) {
        mainActivity = WeakReference(activity)
        startDispatchIdleTask()
        startDispatchDelayTask()
    }

    /** Hands the delayed tasks to the delay dispatcher and starts its clock. */
    private fun startDispatchDelayTask() {
        if (!::taskConfig.isInitialized || delayStarted) return
        delayStarted = true
        for (task in tasks) {
            val delay = DelayTime.values().firstOrNull { it.name == task.period } ?: continue
            if (!inThisProcess(task)) continue
            DelayTaskDispatcher.delayTaskInfos.getOrPut(delay) { ArrayList() }
                .add(DelayTaskInfo(task.className, delay, task.mainThread))
        }
        StartTimeHolder.startTime = System.currentTimeMillis()
        val handler = Handler(Looper.getMainLooper(), DelayTaskHandler.instance)
        for (delay in DelayTime.values()) {
            handler.sendEmptyMessageDelayed(1001 + delay.ordinal, delay.millis)
        }
    }

    internal fun runDelayTask(className: String) {
        tasks.firstOrNull { it.className == className && DelayTime.values().any { d -> d.name == it.period } }
            ?.let { run(it, Thread.currentThread().name) }
    }

    /** Hands the IDLE tasks to the idle dispatcher, which runs them on the calling looper's idle passes. */
    @JvmStatic
    fun startDispatchIdleTask() {
        if (!::taskConfig.isInitialized || idleStarted || Looper.myLooper() == null) return
        idleStarted = true
        for (task in tasks.filter { it.period == "IDLE" && inThisProcess(it) }) {
            (if (task.mainThread) TaskRegistry.priorityQueue else TaskRegistry.runningQueue).add(PriorityTask(task.className))
        }
        IdleTaskDispatcher.INSTANCE.scheduleIdleTasks()
    }

    internal fun runIdleTask(className: String) {
        tasks.firstOrNull { it.period == "IDLE" && it.className == className }?.let { run(it, Thread.currentThread().name) }
    }

    private fun inThisProcess(task: Task) = !task.mainProcessOnly || taskConfig.isMainProcess

    private fun start(task: Task): Future<*>? {
        val executor = taskConfig.executorService
        if (task.mainThread || executor == null) {
            run(task, Thread.currentThread().name)
            return null
        }
        return executor.submit { run(task, Thread.currentThread().name) }
    }

    private fun run(task: Task, thread: String) {
        Log.i(TAG, "run ${task.period} ${task.className} on $thread")
        InitTaskLogger.`logInitTask$default`(InitTaskLogger.instance, TAG, "run ${task.className}", 0)
        try {
            (Class.forName(task.className).getDeclaredConstructor().also { it.isAccessible = true }
                .newInstance() as Runnable).run()
        } catch (t: Throwable) {
            failed(t)
        }
    }

    private fun failed(t: Throwable) {
        Log.e(TAG, "init task failed", t)
        if (!taskConfig.catchException) throw t
    }

    private fun readTable(): List<Task> {
        val stream = InitScheduler::class.java.classLoader?.getResourceAsStream(TABLE) ?: return emptyList()
        return stream.bufferedReader().useLines { lines ->
            lines.map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() }.map { line ->
                val words = line.split(Regex("\\s+"))
                Task(
                    words[0], words[1], "main-thread" in words, "main-process" in words,
                    "after-privacy" in words
                )
            }.toList()
        }
    }
}
