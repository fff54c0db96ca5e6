/*
 * Describes where and how a request may be shown; ShowConfigImpl is a mutable implementation.
 */
package dialog.api

interface ShowConfig {
    /**
     * 展示模式
     */
    val showMode: Int

    /**
     * 要显示在哪些页面，目前只有Activity
     */
    val classList: List<Class<*>>

    /**
     * 展示策略，定制一些特殊场景
     */
    val customStrategies: Map<Class<*>, ShowStrategy>?

    /**
     * 是否要处理下页面切换的场景
     */
    val isShowAgainWhenPageChanged: Boolean
}
