/*
 * Declares the executors the app asks for by purpose, plus init taking a ThreadConfig; extending
 * IService lets getServiceImpl look up its implementation.
 */
package com.bytedance.edu.threadpool.api

import app.threadconfig.ThreadConfig
import com.bytedance.news.common.service.manager.IService
import java.util.concurrent.ExecutorService

interface IEduThreadPool : IService {

  fun common(): ExecutorService

  fun computation(): ExecutorService

  fun db(): ExecutorService

  fun init(prekThreadConfig: ThreadConfig)

  fun io(): ExecutorService

  fun network(): ExecutorService

  fun scheduled(): ExecutorService

  fun serial(): ExecutorService

}
