package app.common.livedata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Emits value to the flow from a coroutine launched in scope, so a caller that does not suspend
 * can emit.
 */
fun <T> MutableSharedFlow<T>.emitInScope(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext, value: T) {
    scope.launch(context) { emit(value) }
}
