/*
 * Gathers ALog file paths for a time window. collect flushes LogManager, waits one second, lists
 * matching files and caches their paths. getResult reads that cache, so it depends on collect
 * having run first, and it reports failure while the cache is null or empty.
 */
package app.monitor

import logfiles.LogFileFinder
import org.json.JSONObject
import app.logging.LogManager
import slardar.collect.LogCollector
import slardar.result.CollectResult
import java.util.ArrayList

/**
 * ALog 日志文件收集器
 */
internal class ALogFileCollector : LogCollector {
    private var collectedFiles: List<String>? = null
    override fun collect(start: Long, end: Long, extra: JSONObject?): List<String>? {
        // When start is not below end, the lookup is skipped and the previous paths are returned,
        // which are null if no lookup has run yet.
        if (start < end) {
            /* 先刷新日志缓存，并等待写入 */
            LogManager.flush()
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            val fileList: MutableList<String> = ArrayList()
            try {
                // Both bounds are multiplied by 1000, so start 5 and end 9 search 5000 to 9000.
                // Any exception in the loop keeps the paths already added.
                val files = LogFileFinder.find(null, null, start * 1000, end * 1000)
                for (file in files) {
                    val path = file.absolutePath
                    fileList.add(path)
                }
            } catch (ignored: Exception) {
            }
            collectedFiles = fileList
        }

        /* start 不小于 end 时返回上次收集的结果 */
        return collectedFiles
    }

    override fun getResult(): CollectResult {
        val success = !collectedFiles.isNullOrEmpty()
        val description = if (success) "" else "本地未找到该时间段的ALog日志文件"
        return CollectResult(success, description, null)
    }
}
