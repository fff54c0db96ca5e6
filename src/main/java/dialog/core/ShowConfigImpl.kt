/*
 * Mutable ShowConfig in which only classList is required; the defaults are show mode 0, re-show on
 * page change, and no custom strategies.
 */
package dialog.core

import dialog.api.ShowConfig
import dialog.api.ShowStrategy

class ShowConfigImpl(
    override var showMode: Int = 0,
    override var classList: List<Class<*>>,
    override var isShowAgainWhenPageChanged: Boolean = true,
    override var customStrategies: Map<Class<*>, ShowStrategy>? = null
) : ShowConfig
