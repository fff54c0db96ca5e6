/*
 * Binds a text chat message into an expandable text view. It caps the width, turns URLs in the
 * message into colored clickable spans that open a web route with the URL as a parameter, and
 * hands long presses to the item's listener. Expansion state lives in expandMsgIdSet, which every
 * holder bound by this binder shares. Because of that, a message the user expanded stays expanded
 * when its view is recycled and bound again. Padding is then chosen by whether the item has a
 * header.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.text

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.item.base.viewbinder.BaseUserMsgViewBinder
import text.link.span.LinkTouchMethod
import text.link.span.LinkifyHelper
import app.im.ui.binding.TextMsgContentBinding
import com.zalvolia.android.ecp.im.impl.ui.widget.ExpandableTextView
import com.zalvolia.android.ecp.ui.getScale

class TextMsgViewBinder(
    right: Boolean = false,
) : BaseUserMsgViewBinder<TextMsgContent, TextMsgContentBinding>(
    right, TextMsgContentBinding::inflate
) {

    /**
     * Holds the uuids of messages the user has expanded. Entries are only ever added, so they last
     * as long as this binder does.
     */
    private val expandMsgIdSet: MutableSet<String> = mutableSetOf()

    override fun onBindViewHolder(holder: ViewHolder, item: UserMsgItem<TextMsgContent>) {
        super.onBindViewHolder(holder, item)

        //提前设置最大宽度
        IMApi.setMaxWidthForItem(holder.binding.rootView, item)

        val tv = holder.binding.tvContent.textView
        tv.maxWidth = IMApi.getMaxBubbleWidth(item)
        // Starts from hasNonAtAllUser. The trailing lambda passed to linkify below also sets it to
        // true whenever linkify invokes it.
        var hasClickableSpan = item.msgContent.hasNonAtAllUser
        val spannable = LinkifyHelper.linkify(
            item.msgContent.text,
            ContextCompat.getColor(IMApi.getApplication(), R.color.ecp_common_notice_7), object : LinkifyHelper.LinkSpan.LinkClickListener {
                override fun onUrlLinkClick(url: String) {
                    SmartRouter.buildRoute(holder.binding.rootView.context, "//applink-ecp.byted.edu/web/open")
                        .withParam("url", url).open()
                }
            }) {
            hasClickableSpan = true
        }

        // LinkTouchMethod is installed only when spans may be clickable, so taps on links reach
        // their listeners.
        if (hasClickableSpan) {
            tv.movementMethod = LinkTouchMethod.instance
        }

        tv.setOnLongClickListener {
            item.listener.onItemLongClick(item)
            // Returning true consumes the long press.
            true
        }

        holder.binding.tvContent.apply {
            // The second argument is false only when this message's uuid was recorded as expanded.
            initTextView(
                spannable,
                !expandMsgIdSet.contains(item.uuid),
                item.isSelf
            )
            setOnExpandStateChangeListener(object : ExpandableTextView.OnExpandStateChangeListener {
                override fun onExpandStateChanged(textView: TextView, isExpanded: Boolean) {
                    // Only expansion is recorded; collapsing a message leaves its uuid in the set.
                    if (isExpanded) {
                        expandMsgIdSet.add(item.uuid)
                    }
                }
            })
        }

        // Each side is 12 × getScale() × density, rounded by adding 0.5 and truncating. For
        // example, scale 1 and density 2.0 give 24.5, which becomes 24 px. With a header, the top
        // padding is 0.
        if (item.hasHeader) {
            tv.setPadding(
                (12 * getScale() * AppConfigDelegate.getApplication().resources.displayMetrics.density + 0.5f).toInt(),
                0,
                (12 * getScale() * AppConfigDelegate.getApplication().resources.displayMetrics.density + 0.5f).toInt(),
                (12 * getScale() * AppConfigDelegate.getApplication().resources.displayMetrics.density + 0.5f).toInt()
            )
        } else {
            tv.setPadding(
                (12 * getScale() * AppConfigDelegate.getApplication().resources.displayMetrics.density + 0.5f).toInt(),
                (12 * getScale() * AppConfigDelegate.getApplication().resources.displayMetrics.density + 0.5f).toInt(),
                (12 * getScale() * AppConfigDelegate.getApplication().resources.displayMetrics.density + 0.5f).toInt(),
                (12 * getScale() * AppConfigDelegate.getApplication().resources.displayMetrics.density + 0.5f).toInt()
            )
        }
    }
}
