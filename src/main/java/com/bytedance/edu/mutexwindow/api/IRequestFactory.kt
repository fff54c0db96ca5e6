/*
 * Service contract for building dialog requests for a mutually exclusive window queue. Plain
 * variants take a lambda that creates a Dialog or DialogFragment. Custom variants also take a
 * priority, show configuration, name, persistence flag and delay. It also builds ShowConfig
 * objects and maps integer types to Priority values.
 */
package com.bytedance.edu.mutexwindow.api

import androidx.fragment.app.DialogFragment

import com.bytedance.news.common.service.manager.IService

import android.app.Dialog as AppDialog

import dialog.api.DialogRequest
import dialog.api.Priority
import dialog.api.ShowConfig
import dialog.api.ShowStrategy

interface IRequestFactory : IService {


    fun getDialogRequest(realShowBlock: () -> AppDialog): DialogRequest

    fun getCustomDialogRequest(realShowBlock: () -> AppDialog, priority: Priority?, showConfig: ShowConfig?, name: String?, persistent: Boolean, delay: Long): DialogRequest

    fun getDialogFragmentRequest(realShowBlock: () -> DialogFragment): DialogRequest

    fun getCustomDialogFragmentRequest(realShowBlock: () -> DialogFragment, priority: Priority?, showConfig: ShowConfig?, name: String?, persistent: Boolean, delay: Long): DialogRequest

    fun getCustomShowStrategy(showMode: Int, classList: List<Class<*>>?, showAgainWhenPageChanged: Boolean, customStrategies: Map<Class<*>, ShowStrategy>?): ShowConfig

    fun getTTWindowPriority(type: Int): Priority



}
