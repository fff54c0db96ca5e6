package app.coroutine.ext.scope

import com.bytedance.edu.log.api.LogDelegator
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches [block] in this scope; an exception it throws is logged instead of crashing the app. */
fun CoroutineScope.safeLaunch(block: suspend CoroutineScope.() -> Unit): Job =
    launch(CoroutineExceptionHandler { _, e -> LogDelegator.e("safeLaunch", "failed: $e") }, block = block)
