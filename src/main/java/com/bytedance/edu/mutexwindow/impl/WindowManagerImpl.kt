/*
 * Queues and removes requests through the manager that each BaseWindowRequest carries.
 */
package com.bytedance.edu.mutexwindow.impl

import com.bytedance.edu.mutexwindow.api.IWindowManager

import app.window.request.BaseWindowRequest

import dialog.api.DialogRequest

class WindowManagerImpl : IWindowManager {

    override fun enqueue(request: DialogRequest?) {
         if(request == null){
             return
         }
        // Requests of other types, or with no manager, are ignored without any log.
        if(request is BaseWindowRequest<*>){
            (request.manager)?.enqueueRequest(request)
        }
    }

    override fun remove(request: DialogRequest?) {
        // A null request fails the type check, so no separate null check is needed.
        if(request is BaseWindowRequest<*>){
           (request.manager)?.removeRequest(request)
        }
    }



}
