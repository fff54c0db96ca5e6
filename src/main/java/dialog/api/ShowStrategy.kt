package dialog.api

/**
 * Looked up per page class through ShowConfig.customStrategies.
 */
interface ShowStrategy {
    /**
     * 状态初始化之类的请在init中完成
     * 展示时机请使用别的回调处理
     * @return true 表示可以展示
     */
    fun shouldShow(): Boolean
}
