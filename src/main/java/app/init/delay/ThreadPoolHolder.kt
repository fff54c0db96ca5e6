/*
 * Creates the single delay executor through ThreadPoolFactory the first time it is read. Kotlin's
 * default lazy mode synchronizes that creation.
 */
package app.init.delay

import java.util.concurrent.ThreadPoolExecutor

object ThreadPoolHolder {
    internal val threadPoolExecutor: ThreadPoolExecutor by lazy(ThreadPoolFactory)
}
