/*
 * Builds a chat input bar that joins a text field with emoji, more and audio panels, and sends
 * icon taps, panel changes and keyboard changes to one host InputListener. initView must run
 * before any other method, because it inflates the layout, creates the lateinit binding, registers
 * the three panels and wires every listener. Two flags, canSendMsg and isFriend, together make a
 * ban state. While banned, the field is cleared and disabled, its hint is swapped, and most input
 * methods return early. A reply target set by showMsgRelay is held until a send or the close
 * button clears it, and on send the text is turned into a rich-text JSON string.
 */
package com.zalvolia.android.ecp.im.impl.input

import android.Manifest
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.im.ui.binding.InputViewGroupBinding
import app.im.audio.touch.InputPanelListener
import app.im.emoji.click.EmojiManager
import app.im.emoji.click.EmojiSelectListener
import app.im.input.icon.InputIconBean
import app.im.input.icon.OnItemSelectedListener
import app.im.input.more.OnMoreItemClickListener
import app.im.input.panel.OnPanelChangeListener
import app.statusbar.KeyboardUtils
import app.animation.UiUtils
import app.emoji.span.EmojiEntry
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Member
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.input.audio.AudioPanelView
import com.zalvolia.android.ecp.im.impl.input.emoji.EmojiPanelView
import com.zalvolia.android.ecp.im.impl.input.icon.InputIconId
import com.zalvolia.android.ecp.im.impl.input.keyboard.AtEditText
import com.zalvolia.android.ecp.im.impl.input.keyboard.SoftKeyboardListener
import com.zalvolia.android.ecp.im.impl.input.more.MorePanelView
import com.zalvolia.android.ecp.im.impl.input.panel.PanelType
import com.zalvolia.android.ecp.im.impl.richtext.AtSpan
import com.zalvolia.android.ecp.im.impl.richtext.EmotionSpan
import com.zalvolia.android.ecp.im.impl.richtext.RichTextCreator
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.ui.extension.getString
import java.util.regex.Pattern

class InputViewGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle),
    EmojiSelectListener,
    InputPanelListener,
    OnItemSelectedListener,
    SoftKeyboardListener.KeyboardHeightListener, OnMoreItemClickListener, OnPanelChangeListener {

    companion object {
        private const val TAG = "InputViewGroup"
    }

    /**
     * Set only in initView; touching any view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: InputViewGroupBinding

    interface InputListener {
        /**
         * 唤起@搜索面板
         */
        fun onAtInputRequested()

        /**
         * 发送文字消息
         * @param content 发送的体
         */
        fun onSendMessage(content: String, replyMsg: Message?)

        /**
         * 更多模块被点击
         */
        fun onMoreItemClick(bean: InputIconBean, position: Int)

        /**
         * 输入模式状态变化
         */
        fun onPanelStateChanged()

        /**
         * 选择图片
         */
        fun pickImage(single: ((Boolean) -> Unit))

        /**
         * 发送音频消息
         */
        fun sendAudioMessage(path: String, duration: Long)

        /**
         * 请求权限
         */
        fun requestPermissions(
            permissions: Array<String>,
            title: String,
            content: String,
            callback: ((Boolean) -> Unit)?
        )
    }

    /**
     * Null until setOnInputListener; every call uses ?. so events are dropped silently while no
     * host is set.
     */
    private var inputListener: InputListener? = null

    // 回复的消息
    private var referenceMsg: Message? = null
    // 是否可以发送消息
    private var canSendMsg: Boolean = true
    // 是否是好友
    private var isFriend: Boolean = true

    /**
     * 是否禁止发送消息
     */
    private fun isBan(): Boolean {
        // Banned when either flag is false; for example canSendMsg true with isFriend false is
        // banned.
        return !canSendMsg || !isFriend
    }

    fun setOnInputListener(inputListener: InputListener) {
        this.inputListener = inputListener
    }

    fun initView(canSendMsg: Boolean = true, isFriend: Boolean = true) {
        // inflate attaches the layout into this view, and the binding is built from the returned
        // root.
        binding = InputViewGroupBinding.bind(inflate(context, R.layout.input_view_group, this))

        // 预先添加表情，更多，语音面板，添加其他面板需且先添加
        binding.kbPanelContainer.apply {
            // Panels must exist before initListener, which casts getPanelView results to the
            // concrete panel classes; a missing panel would make those casts fail.
            addPanelView(PanelType.EMOJI)
            addPanelView(PanelType.MORE)
            addPanelView(PanelType.AUDIO)
        }

        // Both flags start true, so only false needs a call; the change methods return early when
        // the value is unchanged, so passing true would do nothing anyway.
        if (!canSendMsg) changeCanSendMsg(false)
        if (!isFriend) changeIsFriend(false)

        initListener()
    }

    /**
     * Closes any open panel by switching to NONE, then redraws the icon bar so its icons match.
     */
    fun highPanel(){
        binding.apply {
            kbPanelContainer.switchPanel(PanelType.NONE)
            iconInputView.refreshView()
        }
    }

    /**
     * 添加事件监听器
     */
    private fun initListener() {
        // 真实熟悉面板添加监听器
        (binding.kbPanelContainer.getPanelView(PanelType.EMOJI) as EmojiPanelView).setEmojiClickListener(
            this
        )
        (binding.kbPanelContainer.getPanelView(PanelType.AUDIO) as AudioPanelView).setOnAudioSendListener(
            this
        )
        (binding.kbPanelContainer.getPanelView(PanelType.MORE) as MorePanelView).setOnMoreItemClickListener(
            this
        )
        binding.iconInputView.setOnOnIconSelectListener(this)
        binding.kbPanelContainer.setOnPanelChangeListener(this)
        binding.etInput.apply {
            addTextChangedListener(object : TextWatcher {
                // The emoji panel button follows emptiness while the send button follows
                // blankness: text of two spaces activates the former but not the latter.
                override fun afterTextChanged(s: Editable?) {
                    (binding.kbPanelContainer.getPanelView(PanelType.EMOJI) as EmojiPanelView)
                        .setBtActivatedState(!(s.isNullOrEmpty()))
                    // 刷新发送按钮
                    binding.apply { iconInputView.setSendBtnActive(!(s.isNullOrBlank())) }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // do nothing
                }
            })
            addOnAtInputListener(object : AtEditText.OnAtInputListener{
                override fun onAtInput() {
                    // The keyboard is hidden before the host opens its @ search so the two do not
                    // overlap.
                    if (binding.kbPanelContainer.isSoftKeyboardShow()) {
                        KeyboardUtils.hideKeyboard(context)
                    }
                    inputListener?.onAtInputRequested()
                }
            })
        }

        // 回复消息
        binding.apply {
            ivBtnCloseReply.setOnClickListener { hideMsgReply() }
        }
    }

    /**
     * 发送文字消息
     */
    private fun sendMessage() {
        // The send button state is set from non-blank text in afterTextChanged, so this check
        // keeps blank messages from being sent.
        if (!(binding.iconInputView.isSendBtnActive())) return

        // getEditRichText is built twice, once for the log and once for the listener.
        LogDelegator.d(TAG, "onSendMsg : text - ${getEditRichText()}")
        inputListener?.onSendMessage(getEditRichText(), referenceMsg)
        binding.apply {
            // Clearing the text fires afterTextChanged again, which turns the send button back
            // off.
            etInput.text?.clear()
        }
        // 消息回复取消
        hideMsgReply()
    }

    /**
     * 展示软键盘
     */
    private fun showSoftKeyboard() {
        // Focus comes first so the keyboard targets this field; the switch is skipped when the
        // keyboard is already up.
        binding.etInput.requestFocus()
        if (!binding.kbPanelContainer.isSoftKeyboardShow()) {
            binding.kbPanelContainer.switchPanel(PanelType.SOFT_KEYBOARD)
        }
    }

    fun getEditHint(): String{
        return binding.etInput.hint.toString()
    }

    private var editText: CharSequence = ""
    fun setEditText(value: CharSequence) {
        // While banned the value is ignored so the disabled field stays empty.
        if(isBan()) return
        editText = value
        binding.etInput.setText(editText)

    }
    private var editHint = ""
    private var defaultHintText = ""
    fun setEditHint(value: String) {
        editHint = value
        // Stored even when banned so that lifting the ban can restore this hint.
        defaultHintText = value
        if (isBan()) return

        // post defers the work until after layout so measuredWidth is set; the ban is checked
        // again because it may change before the runnable runs.
        post {
            if (isBan()) return@post
            val editWidth = binding.etInput.measuredWidth
            // Example: width 300 with padding 16 on each side gives 267 px, and a longer hint is
            // cut with an ellipsis at the end.
            val maxWidth = editWidth - binding.etInput.paddingLeft - binding.etInput.paddingRight - 1f
            binding.etInput.hint = TextUtils.ellipsize(value, binding.etInput.paint, maxWidth, TextUtils.TruncateAt.END)
        }
    }

    fun getEditText(): CharSequence {
        return binding.etInput.text.toString()
    }

    private fun getAtSpansFromText(): List<AtSpan> {
        // Spans that lack text, id or range are dropped, so the !! below cannot fail.
        val list = binding.etInput.getAtSpans()?.mapNotNull {
            if (null == it.text
                || null == it.id
                || null == it.range
            ) {
                null
            } else {
                it
            }
        }?.map {
            // The final character of the span text is dropped (a 7-character text yields 6), and
            // the span position is the start of its range.
            AtSpan(
                it.text!!.substring(0, it.text!!.length - 1),
                it.id!!,
                it.range!!.start
            )
        }
        // A null result from getAtSpans becomes an empty list.
        return list ?: emptyList()
    }

    fun getEditRichText(): String {
        val text = binding.etInput.text.toString()
        val atSpans = getAtSpansFromText()
        // 提取文本中已知的表情
        val emotionSpans = ArrayList<EmotionSpan>()
        // Matches bracketed runs of ASCII letters, digits or CJK ideographs; in "hi [smile]!" it
        // finds "[smile]" at index 3, but only names found in EmojiManager.emojisByName become
        // spans, and others stay plain text.
        val matcher = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+]").matcher(text)
        while (matcher.find()) {
            val emoji = matcher.group()
            val start = matcher.start()
            if (EmojiManager.emojisByName.containsKey(emoji)) {
                emotionSpans.add(EmotionSpan(emoji, start))
            }
        }
        // The plain text, @ spans and emoji spans are merged by RichTextCreator and serialized to
        // a JSON string.
        return UiUtils.toJsonSafe(
            RichTextCreator.createTextRich(
            text,
            atSpans,
            emotionSpans
        ))
    }

    // region 对外暴露的方法
    /**
     * 回复发送的消息的消息
     */
    fun showMsgRelay(text: CharSequence, replyMsg: Message?) {
        binding.apply {
            // The preview is shown and the message is kept so the next sendMessage passes it as
            // the reply target.
            tvReplyMsg.text = text
            llReply.visibility = View.VISIBLE
        }
        referenceMsg = replyMsg
        showSoftKeyboard()
    }

    /**
     * 隐藏消息回复
     */
    private fun hideMsgReply() {
        // Clearing the reference keeps the next send from being a reply.
        referenceMsg = null
        binding.apply {
            llReply.visibility = View.GONE
        }
    }

    /**
     * 修改isFriend
     */
    fun changeIsFriend(isFriend: Boolean) {
        if (this.isFriend == isFriend) {
            return
        }

        // The UI changes only when the overall ban state flips; if canSendMsg is already false,
        // setting isFriend false leaves the ban hint unchanged.
        val oriIsBan = isBan()
        this.isFriend = isFriend

        val newIsBan = isBan()
        if (oriIsBan == newIsBan) {
            // 是否禁言状态没有变化
            return
        }

        // This hint text is used only when newly banned; on unban displayCanSendMsgView restores
        // defaultHintText instead.
        displayCanSendMsgView(newIsBan, getString(R.string.im_input_send_msg_not_friend))
    }

    /**
     * 修改canSendMsg
     */
    fun changeCanSendMsg(canSendMsg: Boolean) {
        if (this.canSendMsg == canSendMsg) {
            return
        }

        val oriIsBan = isBan()
        this.canSendMsg = canSendMsg

        val newIsBan = isBan()
        if (oriIsBan == newIsBan) {
            // 是否禁言状态没有变化
            return
        }

        // Same flow as changeIsFriend, but with the ban hint text.
        displayCanSendMsgView(newIsBan, getString(R.string.im_input_send_msg_ban))
    }

    /**
     * 更新能否发送消息视图
     */
    private fun displayCanSendMsgView(isBan: Boolean, hintText: String = "") {
        binding.apply {
            viewBanBg.visibility = if (isBan) View.VISIBLE else View.GONE
            if (!isBan) {
                etInput.hint = defaultHintText
                etInput.isEnabled = true
                etInput.isFocusable = true
                etInput.isFocusableInTouchMode = true
            } else {
                // Text is cleared before disabling so that no draft stays visible under the ban
                // background.
                etInput.text?.clear()
                etInput.hint = hintText
                etInput.isEnabled = false
                etInput.isFocusable = false
                // Any open panel is reset and the icon bar redrawn, so no panel stays usable while
                // banned.
                if (kbPanelContainer.isPanelShow()) {
                    kbPanelContainer.resetPanel()
                    iconInputView.refreshView()
                }
            }
        }
    }

    fun addAtAllUser() {
        if (isBan()) {
            return
        }
        binding.apply {
            // Inserts the formatted at-all label as an @ span, then raises the keyboard.
            etInput.addAtText(IMApi.IMApiHelper.getFormattedString(R.string.im_input_at_all), "0")
        }
        showSoftKeyboard()
    }

    fun addAtUserList(memberList: List<Member>) {
        if (isBan()) {
            return
        }

        binding.apply {
            memberList.forEach {
                etInput.addAtText(
                    if (!TextUtils.isEmpty(it.alias)){
                        it.alias
                    } else {
                        UserCenter.instance.getUserName(it.uid)
                              },
                    it.uid.toString())
            }
        }
        showSoftKeyboard()
    }

    fun addAtUser(name: String, id: String) {
        if (isBan()) {
            return
        }

        binding.apply {
            etInput.addAtText(name, id)
        }
        showSoftKeyboard()
    }

    // endregion

    //#region 软键盘弹窗/键盘高度变化
    /**
     * 软键盘弹起的监听回调
     *
     * @param keyboardHeight 软键盘高度
     */
    override fun keyBoardShow(keyboardHeight: Int) {
        // Shows forward the height to the panel container, refresh the icons and notify the host;
        // hides only forward the height.
        binding.kbPanelContainer.keyBoardShow(keyboardHeight)
        binding.iconInputView.refreshView()
        inputListener?.onPanelStateChanged()
    }

    /**
     * 软键盘消失的监听回调
     *
     * @param keyboardHeight 软键盘高度
     */
    override fun keyBoardHide(keyboardHeight: Int) {
        binding.kbPanelContainer.keyBoardHide(keyboardHeight)
    }
    //#endregion

    /**
     * 选择表情
     */
    override fun onEmojiClick(emoji: EmojiEntry) {
        // Entries with an empty name are ignored; the name is inserted at the cursor as plain text
        // and later matched by the pattern in getEditRichText.
        if (TextUtils.isEmpty(emoji.name)) return
        // 添加到表情列表
        EmojiManager.addRecentEmoji(emoji)
        // 显示表情
        binding.etInput.text?.insert(binding.etInput.selectionStart, emoji.name)
    }

    /**
     * 点击发送语音
     */
    override fun onAudioSend(path: String, duration: Long) {
        if (isBan()) return

        inputListener?.sendAudioMessage(path, duration)
    }

    /**
     * 表情删除
     */
    override fun onEmojiDelete() {
        binding.etInput.deleteText()
    }

    override fun getInputPanelHeight(): Int {
        return binding.rootView.height
    }

    override fun onItemSelected(item: InputIconBean, function: (Boolean) -> Unit) {
        // When banned, the result callback is never invoked.
        if (isBan()) return

        when (item.iconId) {
            InputIconId.ICON_INPUT_ID_AUDIO.value -> {
                // Recording needs RECORD_AUDIO; if it is missing, the host is asked with no
                // callback and false is reported, so the user must tap again after granting it.
                val audioPermissions: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)
                if (!IMApi.IMApiHelper.hasAllPermissions(audioPermissions)) {
                    inputListener?.requestPermissions(
                        audioPermissions,
                        IMApi.IMApiHelper.getApplication().getString(R.string.im_voice_permissions_request_tip),
                        IMApi.IMApiHelper.getApplication().getString(R.string.im_voice_permissions_request_content),
                        null
                    )
                    function?.invoke(false)
                    return
                }
                binding.kbPanelContainer.apply {
                    // Audio and emoji toggle back to the soft keyboard when their own panel is
                    // already showing, while More toggles to NONE.
                    val type = if (currentPanelType() == PanelType.AUDIO) {
                        PanelType.SOFT_KEYBOARD
                    } else {
                        PanelType.AUDIO
                    }
                    switchPanel(type)
                }
                function?.invoke(true)
            }

            InputIconId.ICON_INPUT_ID_EMOJI.value -> {
                binding.kbPanelContainer.apply {
                    val type = if (currentPanelType() == PanelType.EMOJI) {
                        PanelType.SOFT_KEYBOARD
                    } else {
                        PanelType.EMOJI
                    }
                    switchPanel(type)
                }
                function?.invoke(true)
            }

            InputIconId.ICON_INPUT_ID_AT.value -> {
                // Typing "@" this way is expected to trigger the field's @ listener like a typed
                // character.
                binding.etInput.text?.insert(
                    binding.etInput.selectionStart,
                    "@"
                )
                function?.invoke(true)
            }
            // 选图
            InputIconId.ICON_INPUT_ID_IMAGE.value -> {
                // The result is reported later, when the host calls back from its image picker.
                inputListener?.pickImage {
                   function?.invoke(it)
                }
            }

            InputIconId.ICON_INPUT_ID_MORE.value -> {
                binding.kbPanelContainer.apply {
                    val type = if (currentPanelType() == PanelType.MORE) {
                        PanelType.NONE
                    } else {
                        PanelType.MORE
                    }
                    switchPanel(type)
                }
                function?.invoke(true)
            }

            InputIconId.ICON_INPUT_ID_SEND.value -> {
                // The send icon always reports false, even when sendMessage went ahead.
                sendMessage()
                function?.invoke(false)
            }
            else -> {
                function?.invoke(false)
            }
        }
    }

    override fun onMoreItemClick(item: InputIconBean, position: Int) {
        inputListener?.onMoreItemClick(item, position)
    }

    override fun onPanelChange(panelType: PanelType, panelView: View?, isCreate: Boolean) {
        when (panelType) {
            PanelType.EMOJI -> {
                // On later showings, not on first creation, the emoji panel reloads its recent
                // list, so emojis added by onEmojiClick show up there.
                if (!isCreate) {
                    (binding.kbPanelContainer.getPanelView(PanelType.EMOJI) as EmojiPanelView).updateLruEmojiList()
                }
            }
            else -> {}
        }

        // The host is told only when some panel is showing after the change.
        if (binding.kbPanelContainer.isPanelShow()) {
            inputListener?.onPanelStateChanged()
        }
    }
}
