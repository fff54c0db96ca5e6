package app.collapse

/**
 * Implementers switch between a folded and an expanded state.
 */
interface Collapsible {
    //折叠
    fun fold()
    //展开
    fun expend()
}
