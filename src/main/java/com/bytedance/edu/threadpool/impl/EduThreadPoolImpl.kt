package com.bytedance.edu.threadpool.impl

import app.threadconfig.ThreadConfig
import app.threadpool.ThreadPoolParams
import app.threadpool.ThreadPools
import com.bytedance.edu.threadpool.api.IEduThreadPool
import com.ss.android.ugc.aweme.thread.ThreadPoolType
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

object EduThreadPoolImpl : IEduThreadPool {

  /**
   * Holds one entry; the capacity of 16 only presizes storage.
   */
  private val MONITOR_WHITE_LIST = object : ArrayList<String>(16) {
    init {
      add("com.crashlytics.android.core")
    }
  }

  @JvmStatic
  fun getInst() = this

  /**
   * common() and computation() share one executor, as do db(), io() and network().
   */
  override fun common() = ThreadPools.getDefaultExecutor()

  override fun computation() = ThreadPools.getDefaultExecutor()

  override fun db() = ThreadPools.getIoExecutor()

  // Applies no configuration and always fails.
  override fun init(prekThreadConfig: ThreadConfig) {
    ArrayList<String>()
    throw NullPointerException()
  }

  override fun io() = ThreadPools.getIoExecutor()

  override fun network() = ThreadPools.getIoExecutor()

  /**
   * Creates one executor with one core thread on the first call and reuses it; the cast throws
   * if it is not a ScheduledExecutorService.
   */
  override fun scheduled(): ExecutorService = scheduledExecutor

  private val scheduledExecutor: ScheduledExecutorService by lazy {
      ThreadPools.newCustomExecutor(
          ThreadPoolParams.builder(ThreadPoolType.SCHEDULED).apply {
            this.coreSize = 1
          }.build()
      ) as ScheduledExecutorService
  }

  override fun serial() = ThreadPools.getSerialExecutor()

}
