/*
 * Builds the settings framework's configuration. getConfig first finds the current process name.
 * It uses ProcessNameHolder's cached value if there is one, then the ActivityManager's running
 * processes matched by pid, then /proc/<pid>/cmdline, and caches the result. That name decides
 * whether this is the main process. The result goes into a SettingsConfig with storage, an
 * executor, refresh and retry intervals, a logger and the AB version service. getLazyConfig passes
 * the update version code as a string.
 */
package com.bytedance.edu.settings.impl

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import app.log3.AppLogTagSetter
import app.log3.DebugLogAdapter
import app.log3.SettingsRequestService
import app.common.settings.core.config.LazyConfig
import app.common.settings.core.config.SettingsConfig
import app.common.settings.core.config.storage.ConfigStorage
import app.common.settings.core.config.util.ProcessNameHolder
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.threadpool.api.EduThreadPool
import com.bytedance.news.common.settings.SettingsConfigProvider
import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader

@Keep
class SettingsConfigProviderImpl : SettingsConfigProvider {
  companion object {
    private const val TAG = "SettingsConfigProviderImpl"
  }

  private val settingsRequestService = SettingsRequestService()
  private val settingsAbVersionService = AppLogTagSetter()

  override fun getConfig(): SettingsConfig {
    val appContext = AppConfigDelegate.application
    // Resolve the current process name once and cache it
    var processName: String? = ProcessNameHolder.processName
    if (TextUtils.isEmpty(processName)) {
      var resolved = false
      try {
        val myPid = android.os.Process.myPid()
        val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Stops at the first entry whose pid matches this process. If the lookup throws, the
        // exception is only printed and the cmdline fallback runs.
        for (info in activityManager.runningAppProcesses) {
          if (info.pid == myPid) {
            processName = info.processName
            ProcessNameHolder.processName = processName
            resolved = true
            break
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      if (!resolved) {
        // Fall back to /proc/<pid>/cmdline
        var reader: BufferedReader? = null
        try {
          reader = BufferedReader(InputStreamReader(FileInputStream("/proc/"
              + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"))
          val builder = StringBuilder()
          while (true) {
            val read = reader.read()
            // read returns -1 at end of file and 0 at the NUL bytes that separate cmdline
            // arguments. So only the first argument, the process name, is collected.
            if (read <= 0) {
              break
            }
            builder.append(read.toChar())
          }
          processName = builder.toString()
        } catch (e: Throwable) {
          processName = null
        } finally {
          try {
            reader?.close()
          } catch (e: Exception) {
            //ignore
          }
        }
        // A null result is cached as well. TextUtils.isEmpty treats null as missing, so the next
        // call resolves the name again.
        ProcessNameHolder.processName = processName
      }
    }
    // For package com.example.app, the name com.example.app counts as main, while
    // com.example.app:push does not.
    val isMainProcess = processName != null && !processName.contains(":") && processName == appContext.packageName
    val application = AppConfigDelegate.application
    val logger = DebugLogAdapter()
    val network = EduThreadPool.network()
    if (application == null) {
      throw IllegalArgumentException("context不能为空")
    }
    if (settingsRequestService == null) {
      throw IllegalArgumentException("requestService不能为空")
    }
    val storage = ConfigStorage()
    // If the network pool is null, a new cached thread pool is used instead.
    val executorService = network ?: PThreadExecutorsUtils.newCachedThreadPool()
    val builder = SettingsConfig.Builder(null).apply {
      this.storage = storage
      executor = executorService
      // 3600000 ms is one hour between fetches, and 120000 ms below is two minutes between
      // retries.
      intervalMillis = 3600000L
      retryIntervalMillis = 120000L
      this.logger = logger
      this.isMainProcess = isMainProcess
      useCache = true
      abVersionService = settingsAbVersionService
    }
    return SettingsConfig(application, settingsRequestService, builder, null)
  }

  override fun getLazyConfig(): LazyConfig {
    val extValue = AppConfigDelegate.updateVersionCode.toString()
    val builder = LazyConfig.LazyConfigBuilder(null).apply {
      versionCode = extValue
    }
    return LazyConfig(builder, null)
  }
}
