/*
 * Service contract for adding dialog requests to a window queue and removing them.
 */
package com.bytedance.edu.mutexwindow.api

import com.bytedance.news.common.service.manager.IService

import dialog.api.DialogRequest

interface IWindowManager : IService {

    fun enqueue(request: DialogRequest?)

    fun remove(request: DialogRequest?)


}
