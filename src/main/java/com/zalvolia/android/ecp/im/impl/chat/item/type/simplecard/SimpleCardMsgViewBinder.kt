/*
 * Renders a simple-card chat message as a bubble with a colored title, a parsed and linkified
 * body, up to three action buttons, a source line and an after-action note. onBindViewHolder fills
 * each view from item.msgContent.content and calls bindButton once for each button slot, with
 * indices 0 to 2. bindButton styles a slot and attaches its click handler. A jump button goes
 * through jumpLink. Any other action runs in the activity's lifecycleScope: it shows a spinner,
 * disables every slot through enableButtons and awaits postLink, which turns the RPC callback into
 * a suspend result and registers cancellation of the request. Each fun in the class returns early
 * when PatchProxy.proxy reports isSupported.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.simplecard

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.zalvolia.android.ecp.ui.toast.CenterToast
import app.rpc.invoke.RpcService
import app.rpc.invoke.callback.RpcCallback
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.router.SmartRouter
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.SchemaFromType
import com.zalvolia.android.ecp.basecomponent.SchemaUrlHandleDelegate
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.item.base.viewbinder.BaseUserMsgViewBinder
import app.im.ui.binding.SimpleCardMsgContentBinding
import com.zalvolia.android.ecp.im.impl.richtext.SimpleCardBodyParser
import com.zalvolia.android.ecp.model.ButtonAction
import com.zalvolia.android.ecp.model.ButtonTemplate
import com.zalvolia.android.ecp.model.SimpleCardAction
import com.zalvolia.android.ecp.model.SimpleCardCallbackReq
import com.zalvolia.android.ecp.model.SimpleCardCallbackResp
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import text.link.span.LinkTouchMethod
import text.link.span.LinkifyHelper

class SimpleCardMsgViewBinder : BaseUserMsgViewBinder<SimpleCardMsgContent, SimpleCardMsgContentBinding> {
    /**
     * Host activity used for lifecycleScope coroutines, toasts, body parsing and deep-link
     * handling.
     */
    private val activity: ComponentActivity

    /**
     * Passes false as the base's right flag; the other constructor lets the caller choose it.
     */
    constructor(activity: ComponentActivity) : super(false, SimpleCardMsgContentBinding::inflate) {
        this.activity = activity
    }

    constructor(activity: ComponentActivity, right: Boolean) : super(
        right,
        SimpleCardMsgContentBinding::inflate
    ) {
        this.activity = activity
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: UserMsgItem<SimpleCardMsgContent>
    ) {
        // When PatchProxy.proxy reports isSupported, binding is skipped entirely, including the
        // base class's binding in super.onBindViewHolder.
        if (PatchProxy.proxy(
                arrayOf(
                    holder,
                    item
                ) as Array<Any?>,
                this,
                changeQuickRedirect,
                false,
                8718
            ).isSupported
        ) {
            return
        }
        super.onBindViewHolder(holder, item)
        val content = item.msgContent.content
        val binding = holder.binding
        // The check is inverted here: the bubble width is set to IMApi.getMaxBubbleWidth(item)
        // only when this proxy call is not supported.
        if (!PatchProxy.proxy(
                arrayOf(
                    binding.rootView,
                    item
                ) as Array<Any?>,
                null,
                null,
                true,
                9267
            ).isSupported
        ) {
            binding.rootView.layoutParams.width = IMApi.getMaxBubbleWidth(item)
        }
        val headerViews = binding.titleText
        val header = content.header
        // Only the exact string "grey" selects grey styling. A null header or any other template
        // value, such as "blue", falls into the blue branch.
        val grey = header?.headerTemplate == HeaderTemplate.GREY.value
        var bubbleBackground = -1
        // showStyle is checked before the sender. A GROUP_FIRST message gets the *_first drawable
        // even when isSelf is true. Otherwise, self messages get the right-side drawable and
        // others get the left-side one.
        if (!grey) {
            bubbleBackground = if (item.showStyle == UserMsgItem.ShowStyle.GROUP_FIRST) {
                R.drawable.bg_simple_card_msg_title_blue_first
            } else if (item.isSelf) {
                R.drawable.bg_simple_card_msg_title_right_blue
            } else {
                R.drawable.bg_simple_card_msg_title_left_blue
            }
        } else if (item.showStyle == UserMsgItem.ShowStyle.GROUP_FIRST) {
            bubbleBackground = R.drawable.bg_simple_card_msg_title_grey_first
        } else if (item.isSelf) {
            bubbleBackground = R.drawable.bg_simple_card_msg_title_right_grey
        } else {
            bubbleBackground = R.drawable.bg_simple_card_msg_title_left_grey
        }
        val bubbleTextColor =
            if (grey) -1 else IMApi.getColorCompat(R.color.ecp_common_notice_7)
        headerViews.setBackgroundResource(bubbleBackground)
        headerViews.setTextColor(bubbleTextColor)
        // A null header yields an empty title rather than keeping the text from an earlier bind of
        // this holder.
        headerViews.text = header?.content ?: ""

        val body = content.body
        val fullContent = body?.content ?: ""

        // At-user ids are taken from the raw body before parsing and passed with the view/activity
        // pair; the lambda below produces the body text.
        val atUserIds = SimpleCardBodyParser.getAtUserIds(fullContent)
        IMApi.bindTextWithLifecycle(
            IMApi.pairViewWithOwner(binding.content, activity),
            atUserIds
        ) {
            // If the proxy supports this call, its result is used directly as the CharSequence,
            // and no parsing or link detection happens.
            val span = PatchProxy.proxy(
                arrayOf(
                    this,
                    content,
                    holder,
                    it
                ) as Array<Any?>,
                null,
                changeQuickRedirect,
                true,
                8721
            )
            if (span.isSupported) return@bindTextWithLifecycle span.result as CharSequence

            val bodyContent = SimpleCardBodyParser.parse(activity, fullContent)
            // Links in the parsed body are colored with ecp_common_notice_7, resolved against the
            // application context. Each URL click opens the in-app web route with the clicked URL
            // as its url parameter.
            LinkifyHelper.linkify(bodyContent, ContextCompat.getColor(IMApi.getApplication(), R.color.ecp_common_notice_7),
                object : LinkifyHelper.LinkSpan.LinkClickListener {
                    override fun onUrlLinkClick(url: String) {
                        if (PatchProxy.proxy(arrayOf(url) as Array<Any?>, this, changeQuickRedirect, false, 8713)
                                .isSupported
                        ) {
                            return
                        }

                        // The context is read from the holder's root view at click time, not from
                        // the activity field.
                        val context = holder.binding.rootView.context
                        SmartRouter.buildRoute(context, "//applink-ecp.byted.edu/web/open")
                            .withParam("url", url)
                            .open()
                    }
                })
        }

        // Without a movement method on the TextView, clickable link spans do not receive touches.
        binding.content.movementMethod = LinkTouchMethod.instance

        // CardActionContent
        val action = content.action
        // Slots are filled by position: buttons[0] goes to the primary slot, and [1] and [2] go to
        // the secondary slots. With a null action, all three are hidden.
        bindButton(binding, item, binding.primaryButton, binding.primaryLoading, binding.primaryButtonText, action, 0)
        bindButton(binding, item, binding.secondaryButton1, binding.secondaryLoading1, binding.secondaryButtonText1, action, 1)
        bindButton(binding, item, binding.secondaryButton2, binding.secondaryLoading2, binding.secondaryButtonText2, action, 2)

        binding.fromText.let {
            val sourceValue = content.tail
            if (sourceValue.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = sourceValue
            }
        }
        // The divider follows the source line, so both are shown or hidden together.
        binding.divider.visibility = binding.fromText.visibility
        binding.afterActionText.let {
            // Shown only when action is non-null and afterActionContent is neither null nor empty.
            val afterValue = action?.afterActionContent
            if (afterValue.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = afterValue
            }
        }
    }

    private fun bindButton(
        binding: SimpleCardMsgContentBinding,
        item: UserMsgItem<SimpleCardMsgContent>,
        button: ViewGroup,
        btnLoading: ImageView,
        btnText: TextView,
        action: SimpleCardAction?,
        index: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    binding,
                    item,
                    button,
                    btnLoading,
                    btnText,
                    action,
                    index
                ) as Array<Any?>,
                this,
                changeQuickRedirect,
                false,
                8717
            ).isSupported
        ) {
            return
        }
        // Example: with two buttons, index 2 gives 2 <= 2, so that slot is hidden, while indices 0
        // and 1 are shown. Entries past index 2 are never shown.
        val cardButtons = action?.buttons ?: emptyList()
        if (cardButtons.size <= index) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        val cardButton = cardButtons[index]

        LogDelegator.d(
            TAG,
            "bindButton: " + "${cardButton.buttonAction}, ${cardButton.multiPortURL?.androidURL}, ${cardButton.multiPortURL?.uRL}"
        )

        btnText.text = cardButton.name ?: ""

        // Each bind resets the spinner and re-enables the label, clearing any loading state left
        // on these views.
        btnLoading.visibility = View.GONE
        btnLoading.clearAnimation()
        btnText.isEnabled = true
        // An unmatched template value leaves the background, spinner image, text color and enabled
        // state as they were last set on these views.
        val template = cardButton.buttonTemplate
        if (template == ButtonTemplate.ButtonTemplatePrimary.value) {
            button.isEnabled = true
            button.setBackgroundResource(R.drawable.bg_simple_card_msg_primary_btn)
            btnLoading.setImageResource(R.drawable.ic_loading_blue)
            btnText.setTextColor(IMApi.getColorStateList(R.color.btn_simple_card_msg_primary))
        } else if (template == ButtonTemplate.ButtonTemplateDefault.value) {
            button.isEnabled = true
            button.setBackgroundResource(R.drawable.bg_simple_card_msg_secondary_btn)
            btnLoading.setImageResource(R.drawable.ic_loading_grey)
            btnText.setTextColor(IMApi.getColorStateList(R.color.btn_simple_card_msg_secondary))
        } else if (template == ButtonTemplate.ButtonTemplateDanger.value) {
            button.isEnabled = true
            button.setBackgroundResource(R.drawable.bg_simple_card_msg_dangerous_btn)
            btnLoading.setImageResource(R.drawable.ic_loading_red)
            btnText.setTextColor(IMApi.getColorStateList(R.color.btn_simple_card_msg_dangerous))
        } else if (template == ButtonTemplate.ButtonTemplateUseless.value) {
            // The useless template both disables the slot and applies the invalid styling.
            button.isEnabled = false
            setButtonInvalid(button, btnLoading, btnText)
        }

        // Forwarded messages get the invalid styling but keep their enabled state. A tap therefore
        // still reaches the listener, which shows the unactivated toast instead of acting.
        if (item.msgContent.isForward) {
            setButtonInvalid(button, btnLoading, btnText)
        }

        button.setOnClickListener {
            if (PatchProxy.proxy(
                    arrayOf(
                        item,
                        this,
                        cardButton,
                        btnLoading,
                        binding,
                        it
                    ) as Array<Any?>,
                    null, changeQuickRedirect, true, 8723
                ).isSupported
            ) {
                return@setOnClickListener
            }

            if (item.msgContent.isForward) {
                CenterToast.showResToast(activity, R.string.im_simple_card_button_unactivated)
                return@setOnClickListener
            }

            // Jump actions prefer the Android URL, then the generic one. If both are null, the
            // empty string makes jumpLink show the im_simple_card_open_pc_link toast.
            if (cardButton.buttonAction == ButtonAction.ButtonJump.value) {
                val uRL = cardButton.multiPortURL?.androidURL
                    ?: cardButton.multiPortURL?.uRL
                    ?: ""
                jumpLink(activity, uRL)
            } else {
                // Other actions run in the activity's lifecycleScope. When that scope is cancelled
                // with the lifecycle, the pending postLink is cancelled, and so is its RPC.
                activity.lifecycleScope.launch {
                    btnLoading.visibility = View.VISIBLE
                    btnLoading.startAnimation(
                        AnimationUtils.loadAnimation(
                            IMApi.getApplication(),
                            R.anim.loading
                        )
                    )

                    // All three slots and their labels stay disabled while the request is
                    // outstanding, which blocks a second tap on any button of this card.
                    enableButtons(binding, false)

                    // The request identifies the card by conversation short id and server message
                    // id, and it carries the tapped button's callback value.
                    val req = SimpleCardCallbackReq()
                    req.conversationShortID = item.conversation.conversationShortId
                    req.serverMessageID = item.msgId
                    req.callback = cardButton.callback

                    val resp = postLink(req)
                    // postLink returns null when the RPC fails, because onFailure resumes the
                    // coroutine with null.
                    if (resp == null) {
                        CenterToast.showResToast(activity, R.string.im_simple_card_post_link_error)
                    }

                    // When the card will be refreshed, the loading state is kept
                    if (resp == null || !resp.needUpdateCard) {
                        btnLoading.visibility = View.GONE
                        btnLoading.clearAnimation()

                        // Re-enabling covers every slot, so useless-template slots must be
                        // disabled again afterwards. The indices follow bindButton's slot order,
                        // and getOrNull skips any entry past index 2.
                        enableButtons(binding, true)
                        // Buttons with the useless template stay disabled.
                        action?.buttons?.forEachIndexed { i, b ->
                            if (b.buttonTemplate == ButtonTemplate.ButtonTemplateUseless.value) {
                                arrayOf(binding.primaryButton, binding.secondaryButton1, binding.secondaryButton2)
                                    .getOrNull(i)?.isEnabled = false
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only GREY is compared in onBindViewHolder. Each value is the raw string matched against
     * header.headerTemplate.
     */
    enum class HeaderTemplate(val value: String) {
        BLUE("blue"),
        GREY("grey"),
    }

    /**
     * Changes visuals only and leaves isEnabled untouched, so the caller decides whether the slot
     * stays clickable. Once the image is cleared, a later spinner shows nothing until a template
     * branch sets an image again.
     */
    private fun setButtonInvalid(button: ViewGroup, btnLoading: ImageView, btnText: TextView) {
        if (PatchProxy.proxy(
                arrayOf(button, btnLoading, btnText) as Array<Any?>,
                this,
                changeQuickRedirect,
                false,
                8725
            ).isSupported
        ) {
            return
        }
        button.setBackgroundResource(R.drawable.bg_simple_card_msg_invalid_btn)
        btnLoading.setImageDrawable(null)
        btnText.setTextColor(IMApi.getColorCompat(R.color.im_btn_simple_card_msg_invalid))
    }

    /**
     * Toggles each slot container and its text label but not the loading images.
     */
    private fun enableButtons(binding: SimpleCardMsgContentBinding, enable: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(binding, enable) as Array<Any?>,
                this,
                changeQuickRedirect,
                false,
                8724
            ).isSupported
        ) {
            return
        }
        binding.primaryButton.isEnabled = enable
        binding.primaryButtonText.isEnabled = enable
        binding.secondaryButton1.isEnabled = enable
        binding.secondaryButtonText1.isEnabled = enable
        binding.secondaryButton2.isEnabled = enable
        binding.secondaryButtonText2.isEnabled = enable
    }

    /**
     * An empty link shows the im_simple_card_open_pc_link toast and stops. Otherwise the link goes
     * through Uri.parse and is handed to SchemaUrlHandleDelegate as a Deeplink.
     */
    private fun jumpLink(activity: Activity, link: String) {
        if (PatchProxy.proxy(
                arrayOf(
                    activity,
                    link
                ) as Array<Any?>, this, changeQuickRedirect, false, 8726
            ).isSupported
        ) {
            return
        }

        LogDelegator.d(TAG, "jumpLink: $link")
        if (link.isEmpty()) {
            CenterToast.showResToast(activity, R.string.im_simple_card_open_pc_link)
            return
        }
        SchemaUrlHandleDelegate.handleSchemaUrl(
            activity,
            Uri.parse(link),
            SchemaFromType.Deeplink
        )
    }

    /**
     * Turns the callback-style simpleCardCallback into a suspend call. The coroutine suspends
     * until onSuccess resumes with the response or onFailure resumes with null, so callers see
     * failure only as null.
     */
    private suspend fun postLink(req: SimpleCardCallbackReq): SimpleCardCallbackResp? {
        val spanReq = PatchProxy.proxy(
            arrayOf(req) as Array<Any?>,
            this,
            changeQuickRedirect,
            false,
            8722
        )
        if (spanReq.isSupported) return spanReq.result as SimpleCardCallbackResp?

        LogDelegator.d(TAG, "postLink: ${req.callback}")

        return suspendCancellableCoroutine { cont ->
            IMApi.getAccountService().simpleCardCallback(req, object : RpcCallback<SimpleCardCallbackResp> {
                override fun onFailure(error: RpcException) {
                    if (PatchProxy.proxy(
                            arrayOf(error) as Array<Any?>,
                            this,
                            changeQuickRedirect,
                            false,
                            8715
                        ).isSupported
                    ) {
                        return
                    }

                    LogDelegator.e(TAG, "postLink: $error")
                    cont.resume(null)
                }

                override fun onSuccess(data: SimpleCardCallbackResp) {
                    if (PatchProxy.proxy(
                            arrayOf(data) as Array<Any?>,
                            this,
                            changeQuickRedirect,
                            false,
                            8714
                        ).isSupported
                    ) {
                        return
                    }

                    LogDelegator.d(
                        TAG,
                        "postLink: ${data.baseResp.statusCode} ${data.needUpdateCard}, ${data.newCardContent}"
                    )
                    cont.resume(data)
                }
            })

            // Called after simpleCardCallback has been issued, so the request id captured there is
            // read once that call has been made.
            cancelLatestRpcWhenCoroutineCancel(cont)
        }
    }

    /**
     * Reads RpcService.getCurrentId() once, at call time, and captures it. On cancellation, the
     * handler cancels that captured id on RpcService.global, not whichever request is current at
     * that moment.
     */
    private fun cancelLatestRpcWhenCoroutineCancel(continuation: CancellableContinuation<*>) {
        if (PatchProxy.proxy(
                arrayOf(continuation) as Array<Any?>,
                this,
                changeQuickRedirect,
                false,
                8720
            ).isSupported
        ) {
            return
        }
        val requestId = RpcService.getCurrentId()
        continuation.invokeOnCancellation {
            if (PatchProxy.proxy(
                    arrayOf(it) as Array<Any?>,
                    this,
                    changeQuickRedirect,
                    false,
                    8712
                ).isSupported
            ) {
                return@invokeOnCancellation
            }

            RpcService.global.cancel(requestId, false, null)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG: String = "SimpleCardMsgViewBinder"
    }
}
