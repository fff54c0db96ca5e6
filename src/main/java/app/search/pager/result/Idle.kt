package app.search.pager.result

/**
 *
 * 空闲状态
 */
object Idle : AsyncResult<Nothing>(false, true, null)
