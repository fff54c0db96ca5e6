/*
 * Holds a target object together with an optional lifecycle.
 */
package bridge.webview

import androidx.lifecycle.Lifecycle

internal class LifecycleHolder(
    val target: Any,
    // 仅在构造时传入，不会被保存
    keepAlive: Boolean = true,
    val lifecycle: Lifecycle? = null
)
