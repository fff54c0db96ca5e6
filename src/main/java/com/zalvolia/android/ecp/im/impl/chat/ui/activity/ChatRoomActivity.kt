package com.zalvolia.android.ecp.im.impl.chat.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.chat.room.listener.ChatLayoutListener
import app.chat.room.listener.ChatMessageSpacing
import app.chat.room.listener.ChatRoomFinishClickListener
import app.chat.room.listener.ChatRoomLoadMoreListener
import app.chat.room.listener.ChatRoomMenuClickListener
import app.chat.room.listener.ChatRoomRefreshListener
import app.chat.observer.ChatMessageObserver
import app.chat.room.listener.ChatRoomDataObserver
import app.chat.room.listener.ChatRoomNetworkObserver
import app.chat.room.listener.DownloadStateObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalvolia.android.ecp.im.impl.chat.item.type.image.ImageMsgContent
import com.zalvolia.android.ecp.im.impl.chat.item.type.video.VideoMsgContent
import com.zalvolia.android.ecp.im.impl.preview.model.ImagePreViewModel
import com.zalvolia.android.ecp.im.impl.preview.model.VideoPreViewModel
import im.download.DownloadManager
import im.preview.event.PreViewEventData
import im.preview.event.PreViewVideoDownloadData
import app.chat.room.listener.ScrollToBottomClickListener
import app.chat.view.ChatScrollHelper
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import com.zalvolia.android.ecp.im.impl.chat.ui.widget.ChatLoadNewerHeader
import com.zalvolia.android.ecp.im.impl.chat.ui.widget.ChatLoadOlderHeader
import app.chat.room.listener.ChatSettingsClickListener
import app.chat.room.listener.MediaLoadTask
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.permission.EachPermissionFragment
import com.zalvolia.android.ecp.im.impl.input.icon.InputIconId
import com.zalvolia.android.ecp.im.impl.media.MediaInfo
import com.zalvolia.android.ecp.im.impl.ui.activity.MediaListActivity
import app.im.ui.binding.ChatRoomBinding
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.input.InputViewGroup
import app.im.input.icon.InputIconBean
import com.zalvolia.android.ecp.im.impl.message.MessageSender
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.item.MsgItemFactories
import app.chat.item.MsgViewTypeResolver
import app.chat.viewmodel.ChatViewModelFactory
import app.im.readindex.MessageModel
import chat.item.model.ChatItem
import com.zalvolia.android.ecp.im.impl.chat.adapter.ChatAdapter
import com.zalvolia.android.ecp.im.impl.chat.data.ChatRepository
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.viewmodel.ChatViewModel
import com.zalvolia.android.ecp.im.impl.message.MessageDataSource
import ui.adapter.InflatingAdapter

/**
 * The chat room of one conversation (the intent's conversation id), the base of the single, group
 * and service rooms: its title bar and input bar; [launcher] opens the room that fits the
 * conversation's type. The room hears its input bar: a text or a voice message is sent to the
 * conversation.
 */
open class ChatRoomActivity : ConversationObserverActivity<ChatRoomBinding>(), InputViewGroup.InputListener,
    ChatRepository.ChatHost {

    lateinit var viewModel: ChatViewModel
    lateinit var chatAdapter: ChatAdapter
    lateinit var chatScrollHelper: ChatScrollHelper

    /** The room's conversation; the room is only shown for a loaded one. */
    val conversation: Conversation
        @JvmName("getRoomConversation") get() = getConversation()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isConversationValid()) {
            initViews()
        }
    }

    open fun initViews() {
        binding.backIcon.setOnClickListener(ChatRoomFinishClickListener(this))
        binding.moreIcon.setOnClickListener(ChatSettingsClickListener(this))
        binding.inputViewGroup.initView()
        binding.inputViewGroup.setOnInputListener(this)
        initMessageList()
        // the preview's request for the room's pictures and videos, its downloads, the network state
        LiveEventBus.get<Any>("event_bus_key_request_preview_data").observe(this, ChatRoomDataObserver(this))
        LiveEventBus.get<PreViewVideoDownloadData>("event_bus_key_video_download_success").observe(this, DownloadStateObserver(this))
        LiveEventBus.get<Any>("event_bus_key_network_change").observe(this, ChatRoomNetworkObserver(this))
    }

    /** Answers the preview (PreViewActivity) with the room's pictures and videos, in list order. */
    fun postImagePreview() {
        val models = chatAdapter.itemArray.filterIsInstance<UserMsgItem<*>>().mapNotNull { item ->
            val attachment = item.attachment ?: return@mapNotNull null
            val ext = attachment.ext ?: emptyMap<String, String>()
            when (item.msgContent) {
                is ImageMsgContent -> ImagePreViewModel(item.uuid, attachment.localPath ?: "", attachment.remoteUrl ?: "")
                is VideoMsgContent -> VideoPreViewModel(
                    item.uuid, ext["s:file_ext_key_video_cover_url"],
                    ext["s:file_ext_key_video_duration"]?.toDoubleOrNull()?.toInt() ?: 0,
                    DownloadManager.getLocalFilePath(item.message), attachment.remoteUrl ?: "",
                    ext["s:file_ext_key_file_name"], ext["s:file_ext_key_uri"] ?: ""
                )
                else -> null
            }
        }
        LiveEventBus.get("event_bus_key_image_video_preview", PreViewEventData::class.java).post(PreViewEventData(models))
    }

    /** The bar under the title that tells the network is gone (ChatRoomNetworkObserver). */
    fun setNetworkErrorVisible(visible: Boolean) {
        binding.networkErrorLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The conversation's messages: its message model's data source makes chat items of them
     * (ChatRepository), which the list shows through the view binders of each item kind; the room
     * opens at the message of the intent's index, else at the newest.
     */
    private fun initMessageList() {
        val model = MessageModel(conversationId)
        val dataSource = MessageDataSource(model)
        chatAdapter = ChatAdapter(this, model, binding.chatRecyclerView)
        val repository = ChatRepository(lifecycleScope, dataSource, this, chatAdapter.itemListener)
        dataSource.addObserver(ChatMessageObserver(repository, conversationId))
        viewModel = ViewModelProvider(this, ChatViewModelFactory(conversationId, repository)).get(ChatViewModel::class.java)
        // the members' users go to the user cache, where the @ list and the member screens read their names
        viewModel.loadMembers()
        registerItemBinders()
        val manager = LinearLayoutManager(this)
        binding.chatRecyclerView.layoutManager = manager
        binding.chatRecyclerView.adapter = chatAdapter
        binding.chatRecyclerView.addItemDecoration(ChatMessageSpacing(this))
        chatScrollHelper = ChatScrollHelper(manager, { updateScrollToBottom() }) { _, _, _, _ -> updateScrollToBottom() }
        chatScrollHelper.attach(binding.chatRecyclerView)
        initRefresh()
        binding.scrollToBottomLayout.setOnClickListener(ScrollToBottomClickListener(this))
        binding.unreadTipLayout.setOnClickListener(ChatRoomMenuClickListener(this))
        repository.listeners += object : ChatRepository.ChatDataListener {
            override suspend fun onChatDataEmitted(data: ChatRepository.ChatData) {
                chatAdapter.submit(data.chats) {
                    if (data.scrollPosition >= 0 && chatAdapter.itemCount > 0) {
                        binding.chatRecyclerView.scrollToPosition(data.scrollPosition.coerceAtMost(chatAdapter.itemCount - 1))
                    }
                    if (data.event == MessageDataSource.Event.QUERY && !chatScrollHelper.autoScrollEnabled) {
                        binding.chatRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(ChatLayoutListener(this@ChatRoomActivity))
                    }
                    updateScrollToBottom()
                }
            }

            /** A page's load ends the pull that asked for it (from the IM thread too). */
            override fun onMessageChanged(data: MessageDataSource.Data) {
                val refresh = binding.chatRefreshLayout
                when (data.event) {
                    MessageDataSource.Event.LOAD_OLDER_SUCCESS -> refresh.post { refresh.finishRefresh(true) }
                    MessageDataSource.Event.LOAD_OLDER_FAIL -> refresh.post { refresh.finishRefresh(false) }
                    MessageDataSource.Event.LOAD_NEWER_SUCCESS -> refresh.post { refresh.finishLoadMore(true) }
                    MessageDataSource.Event.LOAD_NEWER_FAIL -> refresh.post { refresh.finishLoadMore(false) }
                    else -> {}
                }
            }

            /** With nothing older left, the list can't be pulled down. */
            override fun onHasOlderChanged(hasOlder: Boolean) {
                binding.chatRefreshLayout.post { binding.chatRefreshLayout.setEnableRefresh(hasOlder) }
            }

            override fun onHasNewerChanged(hasNewer: Boolean) {
                binding.chatRefreshLayout.post { binding.chatRefreshLayout.setEnableLoadMore(hasNewer) }
            }
        }
        val index = intent.getLongExtra(EXTRA_MSG_INDEX, 0L)
        if (index > 0) dataSource.initCenterOf(index) else dataSource.initEndOfNewest()
    }

    /**
     * Pulling the list down shows the older page (ChatLoadOlderHeader), pulling it up past the
     * end the newer one while a jump left newer messages unloaded (ChatLoadNewerHeader).
     */
    private fun initRefresh() {
        binding.chatRefreshLayout.setRefreshHeader(ChatLoadOlderHeader(this))
        binding.chatRefreshLayout.setRefreshFooter(RefreshFooterWrapper(ChatLoadNewerHeader(this)))
        binding.chatRefreshLayout.setOnRefreshListener(ChatRoomRefreshListener(this))
        binding.chatRefreshLayout.setOnLoadMoreListener(ChatRoomLoadMoreListener(this))
        binding.chatRefreshLayout.setEnableLoadMore(false)
    }

    /** The scroll-to-bottom button shows while the newest message is out of sight. */
    private fun updateScrollToBottom() {
        val away = chatAdapter.itemCount > 0 && (viewModel.hasNewer() || !isAtBottom())
        binding.scrollToBottomLayout.visibility = if (away) View.VISIBLE else View.GONE
    }

    fun scrollToBottom() {
        chatScrollHelper.scrollToBottom("ChatRoomActivity:scrollToBottom")
    }

    /** A user message's binder is picked by its content class and side (MsgViewTypeResolver). */
    @Suppress("UNCHECKED_CAST")
    private fun registerItemBinders() {
        val typeRegistry = LinkedHashMap<String, Pair<InflatingAdapter<UserMsgItem<*>, *>, Int>>()
        for (factory in MsgItemFactories.factories) {
            for (right in listOf(false, true)) {
                val binder = factory.createViewBinder(this, right) as InflatingAdapter<UserMsgItem<*>, *>
                typeRegistry[MsgItemFactories.buildCacheKey(factory.getItemContentClass(), right)] = binder to typeRegistry.size
            }
        }
        val resolver = MsgViewTypeResolver(typeRegistry)
        chatAdapter.register(UserMsgItem::class.java as Class<UserMsgItem<*>>)
            .to(*typeRegistry.values.map { it.first }.toTypedArray())
            .withLinker { position, item -> resolver.getViewType(position, item) }
        for (factory in listOf(MsgItemFactories.timeFactory, MsgItemFactories.newMsgDividerFactory, MsgItemFactories.systemFactory)) {
            chatAdapter.register(factory.itemClass as Class<ChatItem>, factory.createViewBinder() as InflatingAdapter<ChatItem, *>)
        }
    }

    override fun isAtBottom(): Boolean {
        val manager = binding.chatRecyclerView.layoutManager as? LinearLayoutManager ?: return true
        return manager.findLastVisibleItemPosition() >= chatAdapter.itemCount - 1
    }

    override fun onSendMessage(content: String, replyMsg: Message?) {
        MessageSender.sendText(conversation, content, replyMsg)
    }

    override fun sendAudioMessage(path: String, duration: Long) {
        MessageSender.sendAudio(conversation, path, duration.toInt())
    }

    /** Only a group room answers "@" (GroupChatRoomActivity). */
    override fun onAtInputRequested() {}

    /** The more panel's file item picks a document to send; the call items have no screen here. */
    override fun onMoreItemClick(bean: InputIconBean, position: Int) {
        if (bean.iconId == InputIconId.ICON_INPUT_ID_FILE.value) {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(pick, REQUEST_PICK_FILE)
        }
    }

    override fun onPanelStateChanged() {}

    /**
     * With the storage permission, the device's images and videos (MediaLoadTask fills MediaCache)
     * are offered in MediaListActivity; the picked one is sent in [onActivityResult].
     */
    override fun pickImage(single: (Boolean) -> Unit) {
        requestPermissions(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            getString(R.string.im_media_permissions_request_tip),
            getString(R.string.im_media_permissions_request_content)
        ) { granted ->
            if (granted) {
                MediaLoadTask(this).run()
                startActivityForResult(Intent(this, MediaListActivity::class.java), REQUEST_PICK_MEDIA)
            }
            single(false)
        }
    }

    override fun requestPermissions(permissions: Array<String>, title: String, content: String, callback: ((Boolean) -> Unit)?) {
        EachPermissionFragment.requestPermission(this, title, permissions, { callback?.invoke(true) }, { callback?.invoke(false) }, content)
    }

    /** A picked image or video ("select_media_info"), or a picked document, goes to the conversation. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_PICK_MEDIA -> (data.getSerializableExtra("select_media_info") as? MediaInfo)?.let {
                if (it.isVideo) MessageSender.sendVideo(conversation, it) else MessageSender.sendImage(conversation, it)
            }
            REQUEST_PICK_FILE -> data.data?.let { MessageSender.sendFile(conversation, it) }
        }
    }

    class ChatRoomLauncher {
        /** The room for the conversation: single, group, or else a service room. */
        fun createIntent(conversationId: String, msgIndex: Long = 0L): Intent {
            val conversation = ConversationUtils.getNullableConversation(conversationId)
            val room = when {
                conversation?.isSingleChat == true -> SingleChatRoomActivity::class.java
                conversation?.isGroupChat == true -> GroupChatRoomActivity::class.java
                else -> ServiceChatRoomActivity::class.java
            }
            return Intent(IMApi.getApplication(), room)
                .putExtra("ecp.intent.extra.CONVERSATION_ID", conversationId)
                .putExtra(EXTRA_MSG_INDEX, msgIndex)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        /** Opens the room at the message with [msgIndex], or where the user left it for 0. */
        fun start(conversationId: String, msgIndex: Long = 0L) {
            IMApi.getApplication().startActivity(createIntent(conversationId, msgIndex))
        }

        fun startChatRoomDefault(conversationId: String) = start(conversationId)
    }

    companion object {
        const val EXTRA_MSG_INDEX = "ecp.intent.extra.MSG_INDEX"
        const val REQUEST_PICK_MEDIA = 4097
        const val REQUEST_PICK_FILE = 4099

        @JvmField
        val launcher = ChatRoomLauncher()
    }
}
