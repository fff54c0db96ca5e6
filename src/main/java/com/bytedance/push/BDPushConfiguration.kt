/*
 * Supplies the push SDK's settings: app identity from AppConfigDelegate, a server host picked by
 * environment, the frontier long-connection service, lifecycle adapters, the session id and
 * message interceptors. A click on a push goes to the handler registered in
 * PushHandlers.clickListeners for the body's type. If no handler is registered, a default opens
 * the body's openUrl as a deeplink.
 */
package com.bytedance.push

import android.app.Application
import android.content.Context
import android.net.Uri

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.env.api.EnvManagerDelegator
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.push.frontier.FrontierStrategy
import com.zalvolia.android.ecp.basecomponent.SchemaFromType
import com.zalvolia.android.ecp.basecomponent.SchemaUrlHandleDelegate
import com.ss.android.common.applog.AppLog

import app.core.resource.PushHandlers
import lib.base.common.push.PushLifeAdapter
import lib.base.common.pushimpl.adapter.DefaultPushLifeAdapter
import lib.sdk.push.PushBaseConfig
import lib.sdk.push.callback.PushClickListener
import lib.sdk.push.callback.PushMsgShowInterceptor
import lib.sdk.push.config.BasePushConfiguration
import lib.sdk.push.config.PushConfiguration
import lib.sdk.push.frontier.service.FrontierService

import org.json.JSONObject

class BDPushConfiguration(application: Application): BasePushConfiguration(application) {
    companion object {
        private const val TAG = "BDPushConfiguration"
    }

    // 获取推送业务配置
    override fun getBDPushBaseConfiguration(): PushConfiguration {
        val pushBaseConfig = PushBaseConfig()

        pushBaseConfig.aid = AppConfigDelegate.aid
        pushBaseConfig.appName = AppConfigDelegate.appName
        pushBaseConfig.channel = AppConfigDelegate.channel
        pushBaseConfig.versionName = AppConfigDelegate.versionName
        pushBaseConfig.updateVersionCode = AppConfigDelegate.updateVersionCode
        pushBaseConfig.versionCode = AppConfigDelegate.versionCode

        LogDelegator.d(TAG, "getBDPushBaseConfiguration: ${getHost()}")
        // getHost is read again here, so the logged host and the configured host come from two
        // separate reads of the environment flag.
        return PushConfiguration(pushBaseConfig, getHost(), false)
    }

    /**
     * 获取长连接管理端接口
     */
    override fun getFrontierService(): FrontierService {
        // Each call returns a new FrontierServiceImpl, so instances don't share listener state.
        return FrontierServiceImpl()
    }

    /**
     * 获取长链服务的链接使用策略
     */
    override fun getFrontierMode(): FrontierStrategy {
        return FrontierStrategy.STRATEGY_USE_HOST
    }

    /**
     * 获取点击消息监听器
     */
    override fun getOnPushClickListener(): PushClickListener {
        return PushClickListener { context, from, body ->
            LogDelegator.d(TAG, "OnPushClickListener: $from, $body")
            // A missing body or openUrl ends handling with a null result before any handler is
            // looked up, so registered handlers only see bodies that have an openUrl.
            if (body?.openUrl == null) {
                return@PushClickListener null
            }
            // BODY 类型，被注册的
            val pushClickListener = PushHandlers.clickListeners[body.type]
            //如果没有注册，走默认逻辑.
            return@PushClickListener if (pushClickListener != null) {
                // A handler registered for body.type takes over completely, and its result is
                // returned as is.
                pushClickListener.onClick(context, from, body)
            } else {
                onPushClick(
                    context,
                    from,
                    body
                )
            }
        }
    }

    override fun getPushLifeAdapters(): List<PushLifeAdapter> {
        return mutableListOf<PushLifeAdapter>().apply {
            add(DefaultPushLifeAdapter())
        }
    }

    override fun getSessionId(): String? {
        return AppLog.getSessionId()
    }

    private fun getHost(): String {
        // A true admin BOE flag selects the test host; otherwise the production host is used.
        return if (EnvManagerDelegator.getAdminUseBoe()) {
            "http://push-test.example"
        } else {
            "https://push.example"
        }
    }

    override fun getPushMsgShowInterceptor(): PushMsgShowInterceptor? {
        // Each call returns a new interceptor, which dispatches by body type through
        // PushHandlers.showInterceptors.
        return PushMsgShowInterceptorImpl()
    }

    /**
     * 默认的点击消息监听器
     *
     * @param context 上下文
     * @param from 点击来源
     * @param body 推送消息体
     */
    private fun onPushClick(context: Context, from: Int, body: PushBody): JSONObject? {
        // Opens openUrl through the schema handler as a Deeplink and always returns null, so the
        // default path yields no JSON result.
        SchemaUrlHandleDelegate.handleSchemaUrl(context, Uri.parse(body.openUrl), SchemaFromType.Deeplink)
        return null
    }
}
