package app.base.module.config.safemode.crash

/**
 * A crash as safe mode saw it: the thread, the throwable, when, and whether it fell in the launch
 * window that safe mode counts.
 */
data class CrashInfo(
    val threadName: String,
    val throwable: Throwable,
    val crashTime: Long,
    val isLaunchCrash: Boolean
)
