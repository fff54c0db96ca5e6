package calendar.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Emits the value from a coroutine of the scope, as CalendarUtils.emitInScope does, so a caller
 * outside a coroutine can hand values to the flow.
 */
fun <T> MutableSharedFlow<T>.emitInScope(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    value: T
) {
    scope.launch(context) { emit(value) }
}
