/*
 * Sets up the IM client at app start and keeps it in step with login, socket connection and
 * network state. init() builds an ImConfig and fills the IMClient singleton with it, a logger, a
 * bridge and a conversation order. It then registers the socket listeners, an HTTP header
 * interceptor, global observers, login and logout listeners and network receivers, and logs in at
 * once if an account is already signed in. login() and logout() check IMClient.isLoggedIn, so
 * repeated callbacks do nothing. Socket frames go through MessageReceiver, which decodes each one,
 * acknowledges it and hands it to the first packet handler that accepts it.
 */
package com.zalvolia.android.ecp.im.impl.init

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.SystemClock
import app.im.db.ImDbUtils
import app.env.callback.ProgressListener
import app.env.callback.TaskCallback
import app.im.core.handler.AckRequest
import app.im.core.handler.BaseRequest
import app.im.core.handler.RequestDispatcher
import app.im.core.listener.IMClient
import app.im.core.listener.ImConfig
import app.im.sdk.core.internal.utils.ConversationObserverRegistry
import app.im.core.util.ImLogger
import app.im.core.util.ImMonitor
import app.im.core.packet.PacketDispatcher
import app.im.core.packet.PacketService
import app.im.emoji.click.EmojiManager
import app.im.readindex.TraceStruct
import app.im.readindex.TraceType
import app.im.readindex.service.ServiceKeys
import app.im.sdk.ImSdk
import app.im.monitor.MonitorEvent
import app.im.sdk.SdkLogger
import app.rpc.network.client.Header
import app.rpc.network.client.HttpRequest
import app.wschannel.listener.WsMessageHandler
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.threadpool.api.EduThreadPool
import com.bytedance.im.core.internal.queue.CoderException
import com.bytedance.im.core.metric.MonitorNetChangeReceiver
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.proto.ClientACKRequestBody
import com.bytedance.im.core.proto.IMCMD
import com.bytedance.im.core.proto.MsgReportType
import com.bytedance.im.core.proto.NetworkType
import com.bytedance.im.core.proto.RequestBody
import com.bytedance.im.core.proto.Response
import com.bytedance.ttnet.utils.RetrofitUtils
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.account.api.LoginManagerDelegator
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.api.IMInitApi
import com.zalvolia.android.ecp.im.impl.IMTabPageSpecImpl
import com.zalvolia.android.ecp.im.impl.chat.broadcast.NetworkChangeReceiver
import com.zalvolia.android.ecp.im.impl.conversation.ConversationDataSource
import com.zalvolia.android.ecp.im.impl.conversation.ConversationObserver
import com.zalvolia.android.ecp.im.impl.conversation.time
import im.sdk.util.IMUtils
import com.zalvolia.android.ecp.im.impl.message.MessageObserver
import com.zalvolia.android.ecp.wschannel.api.WsChannelDelegator
import im.client.EmptyParams
import im.env.EnvHelper
import org.json.JSONObject
import rtc.chat.RtcChatManager
import kotlin.jvm.JvmStatic

/**
 * IMInit的实现
 */
object IMInitImpl : IMInitApi {

  private const val TAG: String = "IMInitImpl"


  @JvmStatic
  fun getInstance() = this

  // Held here so that a repeat init() (each start of the app in one process) registers the same
  // listeners again, which the lists ignore, instead of adding another set.
  private val loginListener by lazy { LoginListener() }
  private val logoutListener by lazy { LogoutListener() }
  private val connectionListener by lazy { ConnectionListener() }
  private val messageReceiver by lazy { MessageReceiver() }

  /**
   * Copies the request's own headers first and then appends every environment header. A key that
   * is already present is therefore sent twice rather than replaced.
   */
  private fun addInterceptor() {
    // header参数添加
    RetrofitUtils.a {
      val request = it.request()
      val newHeaders = mutableListOf<Header>().apply {
        addAll(request.headers)
        for ((key, value) in EnvHelper.getEnvHeaders()) {
          add(Header(key, value))
        }
      }
      it.proceed(HttpRequest.Builder(request)
          .apply { headers = newHeaders }
          .build())
    }
  }

  /**
   * 添加全局观察者
   */
  private fun addGlobalObserver() {
    // Both observers are tagged "Global" and set on the registry singleton. Each call replaces
    // whatever observer was there before, so only one pair is ever active.
    ConversationObserverRegistry.getInstance().conversationObserver =
        ConversationObserver("Global")
    ConversationObserverRegistry.getInstance().messageObserver = MessageObserver("Global")
  }

  /**
   * IMClient.Config优化配置
   */
  private fun extraOptionOpt(config: ImConfig) {
    // Runs after the basic fields in init(), so these flags are set on the same config object that
    // is later handed to the client.
    config.enableRetry = true
    config.enableBatch = true
    config.enableDedup = true
    config.enableMerge = true
    config.enablePrefetch = true
    config.queueType = 2
  }

  private fun handleLoginStatus() {
    // The listeners only report changes that happen later. The isLogin() check below covers a user
    // who was already signed in before init() ran.
    LoginManagerDelegator.registerLoginListener(loginListener)
    AccountManagerDelegator.registerLogOutListener(logoutListener)
    val account = IAccountInfoDelegator
    //判断用户是否登录
    if (account.isLogin()) {
      login(account.getPassportUserId())
    }
  }

  /**
   * 置顶会话的排序时间加上固定偏移，使其排在前面
   */
  @JvmStatic
  fun sortTime(conversation: Conversation): Long {
    val time = conversation.time()
    // Adds 10^13 to the time of a pinned conversation. For example, a time of 1_000 becomes
    // 10_000_000_001_000, which puts it above any unpinned conversation whose time is below 10^13.
    return if (conversation.isStickTop) time + Math.pow(10.0, 13.0).toLong() else time
  }

  /**
   * 初始化Emoji数据
   */
  private fun initEmojiData() {
    val activity = Runnable { EmojiManager.getEmojiList() }
    // The emoji list is loaded on the I/O pool so init() does not wait for it. The result is not
    // kept here.
    EduThreadPool.io().submit(activity)
  }


  override fun init() {
    // 初始化IMClient相关配置
    val config = ImConfig()
    // 配置环境信息
    config.baseUrl = when (EnvHelper.resolveEnv().ordinal) {
      // The URL is chosen by the position of the resolved environment in its enum. Any position
      // other than 2 or 3 falls back to the last URL.
      2 -> "https://imapi.im.example/"
      3 -> "http://imapi-test.im.example/"
      else -> "https://imapi2.im.example/"
    }
    // 非debug模式
    config.isRelease = !AppConfigDelegate.isDebug()
    // 配置最大重试
    config.maxRetry = 1
    // 是否开启log
    config.enableLog = true
    // 是否开启数据库缓存
    config.enableCache = true
    // 配置并发数量
    config.concurrency = 1
    // Config扩展项配置
    extraOptionOpt(config)
    // IMClient初始化
    val application: Context? = AppConfigDelegate.getApplication()
    val client = IMClient.getInstance()
    val clientLogger = ClientLogger()
    // The client's fields are filled before the bridge is attached and before login, so both of
    // those find the config and context already in place.
    client.initTime = System.currentTimeMillis()
    client.contextName = if (application == null) "null" else application.javaClass.name
    client.context = application?.applicationContext
    client.config = config
    client.services.put(ServiceKeys.PACKET, PacketService())
    ImLogger.debugEnabled = false
    ImLogger.info("IMClient init, context:" + client.contextName)
    ImSdk.application = application!!.applicationContext as Application
    ImSdk.logger = clientLogger
    val bridgeClient = IMClient.getInstance()
    val bridge = ClientBridge()
    ImLogger.info("IMClient setBridge")
    bridgeClient.bridge = bridge
    IMClient.getInstance().defaultParams = EmptyParams.INSTANCE
    // Pinned conversations come first. Within the same pinned state, the later time comes first.
    // For example, with times 200 and 100, value is 100, the comparator returns -1, and the
    // conversation with 200 is sorted first.
    IMClient.getInstance().comparator = Comparator<Conversation> { o1, o2 ->
      if (o1.isStickTop && !o2.isStickTop) -1 else if (!o1.isStickTop && o2.isStickTop) 1
      else {
        val value = o1.time() - o2.time()
        when {
          value > 0 -> -1
          value < 0 -> 1
          else -> 0
        }
      }
    }
    RtcChatManager.getInstance().inCall = true
    WsChannelDelegator.registerConnectListener(connectionListener)
    // Starts the heartbeat for a channel that is already connected. Otherwise the heartbeat would
    // only begin at the next onConnected.
    if (WsChannelDelegator.isConnected()) {
      IMClient.getInstance().startHeartbeat()
    }
    WsChannelDelegator.registerMessageReceiver(messageReceiver)
    // 添加retrofit请求拦截器
    addInterceptor()
    // 添加全局handler
    addGlobalObserver()
    // 初始化完成
    LogDelegator.d("IMInitImpl", "initSdk: done")
    // 处理登录状态变化
    handleLoginStatus()
    // 初始化Emoji数据
    initEmojiData()
    //注册网络变化
    registerNetworkChangeListener()

  }

  private fun registerNetworkChangeListener() {
    val networkChangeReceiver = NetworkChangeReceiver()
    val app = IMApi.IMApiHelper.getApplication()
    val intentFilter = IntentFilter()
    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
    // A new receiver is built on every call, and no reference to it is kept in this object.
    app.registerReceiver(networkChangeReceiver, intentFilter, null, null)
    // the IM client's own: a network back from down makes the IM connection again
    app.registerReceiver(MonitorNetChangeReceiver(), intentFilter, null, null)
  }

  internal fun login(uid: Long) {
    // Only one login is allowed. A second call while logged in just logs a warning, so
    // conversation data is not loaded twice.
    if (IMClient.getInstance().isLoggedIn) {
      LogDelegator.w(TAG, "login: is logged in")
      return
    }
    IMClient.getInstance().login()
    LogDelegator.d(TAG, "login success, $uid")
    // Once the conversation list is loaded, its conversations drive the red dot on the IM tab.
    ConversationDataSource.init {
      IMTabPageSpecImpl.updateRedPoint(it.conversations)
    }
  }

  internal fun logout() {
    // Mirrors login(): when the client is already logged out, this only warns and leaves
    // ConversationDataSource untouched.
    if (!IMClient.getInstance().isLoggedIn) {
      LogDelegator.w(TAG, "logout: is logged out")
      return
    }
    IMClient.getInstance().logout()
    LogDelegator.d(TAG, "logout success")
    ConversationDataSource.release()
  }

  /**
   * Progress of the SDK's own startup, set only by ClientBridge.onRemove.
   */
  var init = Init.UNKNOWN

  /**
   * Returns true once any result other than "start" has arrived, and that includes an error.
   */
  fun inited() = init == Init.END

  enum class Init {
    UNKNOWN, START, END
  }

  /**
   * IMClientBridge相关配置
   */
  class ClientBridge : im.client.ClientBridge() {

    /**
     * The type code is translated only for the log line. For the state, type 0 sets START and
     * every other value sets END. For example, type 1 (error) still makes inited() return true.
     */
    override fun onRemove(uid: Int, type: Int) {
      LogDelegator.i(
          "ClientBridge",
          "onIMInitResult: [$uid] ${when (type) {
            0 -> "start"
            1 -> "error"
            2 -> "success"
            3 -> "already"
            else -> "unknown"
          }}, ${Thread.currentThread().name}"
      )
      init = if (type == 0) Init.START else Init.END
    }

  }

  class ClientLogger : SdkLogger {

    /**
     * Both logError and logWarn send messages that carry a throwable to the error level, and
     * messages without one to the debug level.
     */
    override fun logError(tag: String, msg: String, tr: Throwable?) {
      if (tr != null) {
        LogDelegator.e(tag, tr, msg)
      } else {
        LogDelegator.d(tag, msg)
      }
    }

    override fun logWarn(tag: String, msg: String, tr: Throwable?) {
      if (tr != null) {
        LogDelegator.e(tag, tr, msg)
      } else {
        LogDelegator.d(tag, msg)
      }
    }

    override fun logJson(tag: String, json: JSONObject?) {
      // JSON events go to the event log rather than the text log.
      IMUtils.eventLog(tag, json)
    }
  }

  /**
   * WS连接
   */
  class ConnectionListener : app.wschannel.listener.ConnectionListener {

    override fun onConnected() {
      //开启心跳
      IMClient.getInstance().startHeartbeat()
    }

    override fun onDisconnected() {
      //关闭心跳
      IMClient.getInstance().stopHeartbeat()
    }
  }


  class LoginListener : ProgressListener {

    override fun onProgress(loginProgress: Long) {
      // The reported value is passed to login as the user id. login only uses that id in its log
      // line.
      login(loginProgress)
    }
  }

  class LogoutListener : TaskCallback {

    override fun success() {
      logout()
    }

    override fun onFailure() {
    }
  }

  /**
   * WS 消息处理器
   */
  class MessageReceiver : WsMessageHandler {

    /**
     * Read once, when the receiver is first created, which happens during the first init().
     */
    private val service = EnvHelper.getEnvCode()
    private val channelType = 1


    override fun getMessageType(): Int {
      return channelType
    }

    override fun getService(): Int {
      return service
    }

    override fun onMessage(wsChannelMsg: WsChannelMsg) {
      LogDelegator.d("IMInitImpl", "onReceive: $wsChannelMsg")
      // 登陆状态接受消息
      val imClient = IMClient.getInstance()
      val payloadEncoding = wsChannelMsg!!.f
      val payload = wsChannelMsg.b()
      // Frames that arrive while the client is logged out are dropped without decoding, and the
      // heartbeat is not restarted for them.
      if (imClient.isLoggedIn) {
        val dispatcher = PacketDispatcher.getInstance()
        // The trace collects timestamps for the receive and decode steps and is passed on to the
        // handler's processor.
        val trace = TraceStruct(20)
        trace.addTrace(TraceType.RECEIVE, SystemClock.elapsedRealtimeNanos())
        var response: Response? = null
        try {
          // On a decode failure, response stays null. The frame is then reported to monitoring, a
          // warning is logged, and the frame is not acknowledged or dispatched.
          response = ImDbUtils.decodeResponse(payloadEncoding, payload)
          trace.addTrace(TraceType.DECODED, SystemClock.elapsedRealtimeNanos())
        } catch (e: CoderException) {
          e.printStackTrace()
          ImLogger.error("imsdk", "IMRequestQueueManager receive", e)
          IMUtils.reprotMonitorValue("im_pbdecode_error", "decode", 1.0f)
          val metrics = HashMap<String, Any>()
          val category = HashMap<String, Any>()
          metrics["error"] = e
          metrics["error_stack"] = IMUtils.getStackTraceString(e)
          metrics["success"] = 0
          ImMonitor.report(MonitorEvent("network", "ws", metrics, category))
        }
        if (response != null) {
          // 回复服务端ACK
          if (response.start_time_stamp != null) {
            RequestDispatcher.getInstance()
            val request: BaseRequest<*> = AckRequest()
            val type = NetworkType.fromValue(IMUtils.getNetworkType(IMClient.getInstance().context))
            val ackBuilder = ClientACKRequestBody.Builder()
            ackBuilder.cmd = response.cmd
            ackBuilder.network_type = type
            ackBuilder.start_time_stamp = response.start_time_stamp
            ackBuilder.log_id = response.log_id
            ackBuilder.client_time_stamp = System.currentTimeMillis()
            ackBuilder.report_type = MsgReportType.NOT_USE
            // A server message id is added only for new-message notifications that carry a
            // message.
            if (response.cmd.toInt() == IMCMD.NEW_MSG_NOTIFY.value) {
              val newMessageNotify = response.body.has_new_message_notify
              if (newMessageNotify != null) {
                val message = newMessageNotify.message
                if (message != null) {
                  ackBuilder.server_message_id = message.serverMessageId
                }
              }
            }
            val bodyBuilder = RequestBody.Builder()
            bodyBuilder.client_ack_body = ackBuilder.build()
            val body = bodyBuilder.build()
            // The ack goes to the same inbox as the response. No callback is given, so the result
            // of the send is not observed.
            request.send(response.inbox_type, body, null)
          }
          // 交给第一个能处理的handler
          for (handler in dispatcher.handlers) {
            if (handler.canHandle(response)) {
              handler.getProcessor().process(response, trace)
              break
            }
          }
        } else {
          ImLogger.warn("receive response is null!")
        }
        // Every frame received while logged in restarts the heartbeat, including frames that
        // failed to decode.
        imClient.startHeartbeat()
      }
    }
  }
}
