/*
 * Singleton that forwards enqueue and remove to the IWindowManager implementation resolved by
 * AppUtils.getServiceImpl.
 */
package com.bytedance.edu.mutexwindow.api

import app.support.utils.AppUtils

import dialog.api.DialogRequest

object MutexWindowManager : IWindowManager {

    private val delegate = AppUtils.getServiceImpl(IWindowManager::class.java)

    override fun enqueue(request: DialogRequest?) {
        delegate.enqueue(request)
    }

    override fun remove(request: DialogRequest?) {
        delegate.remove(request)
    }


}
