/*
 * Brings up the networking stack at startup in a fixed order: an optional before-init hook, the
 * setup helper, the TTNet depend adapter, TTNet itself, the Cronet adapters, a flag file, an
 * interceptor, the after-init hook, and a MessageLoop switch. Each required hook is looked up
 * through impl(), and a missing one throws NullPointerException, which ends run() before the later
 * steps. The two ITTNetworkInitTaskHook calls are skipped when no implementation is found. The
 * flag file in filesDir follows EnvManagerDelegator.getAdminUseBoe(): it is created when that
 * returns true and deleted otherwise.
 */
package com.zalvolia.android.ecp.task

import app.file.task.FileDeleteTask
import app.network.header.AddCommonEnvHeaderInterceptor
import app.base.common.net.init.NetworkSetupCallback
import app.base.network.setup.NetworkSetupHelper
import app.init.tasks.model.InitTaskRunnable
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.config.api.network.ICronetDependAdapterHook
import com.bytedance.edu.config.api.network.INetworkApiProcessHook
import com.bytedance.edu.config.api.network.INetworkMonitorProcessHook
import com.bytedance.edu.config.api.network.ITTNetDependAdapterHook
import com.bytedance.edu.config.api.network.ITTNetworkInitParamHook
import com.bytedance.edu.config.api.network.ITTNetworkInitTaskHook
import com.bytedance.edu.env.api.EnvManagerDelegator
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.news.common.service.manager.ext.impl
import com.bytedance.ttnet.TTNetInit
import com.bytedance.ttnet.utils.RetrofitUtils
import com.ttnet.org.chromium.net.urlconnection.MessageLoop
import org.chromium.CronetAppProviderManager
import org.chromium.CronetDependManager
import java.io.File

internal class TTNetworkInitTask : InitTaskRunnable() {
    override fun run() {
        LogDelegator.d("TTNetworkInitTask", "network init")
        (impl<ITTNetworkInitTaskHook>())?.beforeInit()
        NetworkSetupHelper.init(NetworkSetupCallback())
        // This adapter must resolve before tryInitTTNet is reached; if it is missing, the throw
        // stops run() and TTNet is never initialised.
        TTNetInit.setTTNetDepend(ITTNetDependAdapterHook::class.impl() ?: throw NullPointerException("\u8bf7\u5b9e\u73b0 ITTNetDependAdapter \u63a5\u53e3\u5e76\u6dfb\u52a0 @ServiceImpl \u6ce8\u89e3"))
        // The fifth argument is always null, and only needSetCookieHandler of the init param is passed on.
        TTNetInit.tryInitTTNet(AppConfigDelegate.getContext(), AppConfigDelegate.getApplication(), INetworkApiProcessHook::class.impl() ?: throw NullPointerException("\u8bf7\u5b9e\u73b0 INetworkApiProcessHook \u63a5\u53e3\u5e76\u6dfb\u52a0 @ServiceImpl \u6ce8\u89e3"), INetworkMonitorProcessHook::class.impl() ?: throw NullPointerException("\u8bf7\u5b9e\u73b0 INetworkMonitorProcessHook \u63a5\u53e3\u5e76\u6dfb\u52a0 @ServiceImpl \u6ce8\u89e3"), null, (ITTNetworkInitParamHook::class.impl() ?: throw NullPointerException("\u8bf7\u5b9e\u73b0 ITTNetworkInitParamHook \u63a5\u53e3\u5e76\u6dfb\u52a0 @ServiceImpl \u6ce8\u89e3")).getInitParam().needSetCookieHandler)
        // The lookup sits outside the try, so a missing ICronetDependAdapterHook still ends run();
        // only failures from the two setAdapter calls are caught and logged.
        val mCronetDependAdapterHook = ICronetDependAdapterHook::class.impl() ?: throw NullPointerException("\u8bf7\u5b9e\u73b0 ICronetDependAdapterHook \u63a5\u53e3\u5e76\u6dfb\u52a0 @ServiceImpl \u6ce8\u89e3")
        try {
            // getCronetDependAdapter() is called separately for each manager; if this first
            // setAdapter throws, the catch skips the second.
            CronetDependManager.inst().setAdapter(mCronetDependAdapterHook.getCronetDependAdapter())
            org.chromium.CronetAppProviderManager.inst()
                .setAdapter(mCronetDependAdapterHook.getCronetDependAdapter())
        } catch (e: Throwable) {
            // Errors are only logged, so init goes on to the flag file, interceptor and after-init
            // steps.
            LogDelegator.e("InitTTNetHelper", e, "")
        }

        val filesDir: String? = AppConfigDelegate.getContext().filesDir.absolutePath
        // A null or empty path skips flag handling entirely and leaves any existing flag file as
        // it is.
        if (!filesDir.isNullOrEmpty()) {
            if (EnvManagerDelegator.getAdminUseBoe()) {
                File("$filesDir/ttnet_boe.flag").also {
                    if (!it.exists()) {
                        // The file is created only when absent, so repeated runs keep a single
                        // flag file.
                        it.createNewFile()
                    }
                }
            } else {
                File("$filesDir/ttnet_boe.flag").also {
                    if (it.exists()) {
                        // Deletion runs on this thread through FileDeleteTask; a throw is printed
                        // and does not stop the remaining steps.
                        val task = FileDeleteTask(it)
                        try {
                            task.run()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        RetrofitUtils.a(AddCommonEnvHeaderInterceptor)
        (impl<ITTNetworkInitTaskHook>())?.afterInit()
        MessageLoop.disableVaildThreadAssert(true)
    }
}
