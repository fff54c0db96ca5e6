/*
 * A JobService whose job callbacks only log and report that no work remains, so each scheduled job
 * ends at once. onStartCommand first lets PatchProxy supply a result; otherwise it runs the
 * platform implementation and may turn the start mode into START_NOT_STICKY.
 */
package com.bytedance.edu.safemode.suicide

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import app.support.utils.AppUtils
import app.hook.android.service.intercept.ServiceInterceptor
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy

/**
 * Suicide JobService
 */
class SuicideJobService : JobService() {

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // When isSupported is set, the proxied result is returned and the normal path below is
    // skipped.
    val proxyResult = PatchProxy.proxy(arrayOf<Any?>(intent, flags, startId), this, null, false, 8280)
    if (proxyResult.isSupported) {
      return proxyResult.result as Int
    }
    var result = callSuperOnStartCommand(intent, flags, startId)
    // START_NOT_STICKY stops the system from recreating the service after killing it.
    if (ServiceInterceptor.shouldIntercept(result)) {
      AppUtils.delegateInfoConcat("intercept service onStartCommand ", SuicideJobService::class.java.name, LogDelegator, "HookHelper")
      result = START_NOT_STICKY
    }
    return result
  }

  /**
   * Returning false tells JobScheduler the job is already finished.
   */
  override fun onStartJob(params: JobParameters?): Boolean {
    LogDelegator.i(TAG, "onStartJob")
    LogDelegator.i("Suicide", "commitSuicide")
    return false
  }

  override fun onStopJob(params: JobParameters?): Boolean {
    LogDelegator.i(TAG, "onStopJob")
    return false
  }

  /**
   * Lets onStartCommand reach JobService's own implementation.
   */
  fun callSuperOnStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    return super.onStartCommand(intent, flags, startId)
  }

  companion object {
    private const val TAG = "SuicideJobService"
  }
}
