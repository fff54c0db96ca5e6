package app.search.pager.result

/**
 *
 * @param complete 是否已结束
 * @param shouldLoad 是否需要加载
 * @param resultValue 不同状态下的值
 */
sealed class AsyncResult<out T>(complete: Boolean, shouldLoad: Boolean, val resultValue: T?)
