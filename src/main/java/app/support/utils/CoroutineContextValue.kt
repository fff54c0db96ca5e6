package app.support.utils

import kotlinx.coroutines.CoroutineName
import kotlin.coroutines.CoroutineContext

/**
 * What names the running coroutine in log lines: its CoroutineName, else the whole context.
 */
fun getContextValue(context: CoroutineContext): Any = context[CoroutineName]?.name ?: context
