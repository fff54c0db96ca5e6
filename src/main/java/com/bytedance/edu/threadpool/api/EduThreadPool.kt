/*
 * Forwards every IEduThreadPool call to the implementation that AppUtils.getServiceImpl returns,
 * so callers reach executors through this object without naming the implementing class.
 */
package com.bytedance.edu.threadpool.api

import app.support.utils.AppUtils
import app.threadconfig.ThreadConfig

object EduThreadPool : IEduThreadPool {

  /**
   * Looked up once, when the object is first initialized, and shared by all calls below.
   */
  private val delegate = AppUtils.getServiceImpl(IEduThreadPool::class.java)

  override fun common() = delegate.common()

  override fun computation() = delegate.computation()

  override fun db() = delegate.db()

  override fun init(prekThreadConfig: ThreadConfig) = delegate.init(prekThreadConfig)

  override fun io() = delegate.io()

  override fun network() = delegate.network()

  override fun scheduled() = delegate.scheduled()

  override fun serial() = delegate.serial()

}
