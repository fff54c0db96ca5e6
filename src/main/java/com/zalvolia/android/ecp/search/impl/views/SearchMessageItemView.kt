/*
 * Builds a vertical row for one message search result and forwards taps on it. The first instance
 * measures the row at full screen width with sample text and stores the title and subtitle widths
 * in the companion, and every later instance reuses them. setItem reads the sender and
 * conversation type from the item's ext JSON, then passes the text and a width limit to
 * highlightMatchText. setIsAllSearch must be called before setItem for the narrower limit to
 * apply.
 */
package com.zalvolia.android.ecp.search.impl.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import search.ui.binding.SearchMessageItemBinding
import app.animation.UiUtils
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.ConversationType
import com.zalvolia.android.ecp.model.MatchItem
import com.zalvolia.android.ecp.ui.ExDateUtil
import com.zalvolia.android.ecp.ui.UIUtil
import com.zalvolia.android.ecp.ui.getScale
import org.json.JSONObject

class SearchMessageItemView : LinearLayout {
    private val binding: SearchMessageItemBinding
    private var isAllSearch: Boolean = false

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    @SuppressLint("ResourceType")
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val layoutInflater = LayoutInflater.from(context)
        binding = SearchMessageItemBinding.inflate(layoutInflater, this, true)
        orientation = VERTICAL
        // Measure once with long placeholder texts to find the widths available for title and subtitle
        if (titleTvWidth == null) {
            binding.apply {
                titleTv.text =
                    "某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某"
                subtitle.text =
                    "某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某某"
                tipsTextView.text = "2022年12月22日"
            }
            // Width is exactly the screen width. Height is exactly the AppUtils.multiplyAdd result
            // from density, 68, getScale() and 0.5f, cut to Int. The child widths measured under
            // these specs are the ones cached.
            binding.root.measure(
                MeasureSpec.makeMeasureSpec(
                    UIUtil.screenWidth,
                    MeasureSpec.EXACTLY
                ), MeasureSpec.makeMeasureSpec(
                    AppUtils.multiplyAdd(
                        AppConfigDelegate.getDisplayMetrics().density, 68,
                        getScale(), 0.5f
                    ).toInt(), MeasureSpec.EXACTLY
                )
            )

            // Because they live in the companion, these widths are shared by all instances and are
            // not measured again if the screen width changes later.
            titleTvWidth = binding.titleTv.measuredWidth
            subtitleWidth = binding.subtitle.measuredWidth
            binding.apply {
                // Clearing the sample text keeps it from showing before setItem runs.
                titleTv.text = ""
                subtitle.text = ""
                tipsTextView.text = ""
            }
        }

    }

    fun clickListener(listener: OnClickListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 14258).isSupported) {
            return
        }
        UiUtils.setDebouncedClick(binding.root) { v ->
            if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 14257).isSupported) {
                return@setDebouncedClick
            }
            if (listener != null) {
                listener.onClick(v)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private var titleTvWidth: Int? = null
        private var subtitleWidth: Int? = null
    }

    fun setIsAllSearch(isAllSearch: Boolean) {
        this.isAllSearch = isAllSearch
    }

    @SuppressLint("ResourceType")
    fun setItem(item: MatchItem) {
        if (PatchProxy.proxy(arrayOf<Any?>(item), this, changeQuickRedirect, false, 14259).isSupported) {
            return
        }
        // If ext is malformed, the JSONObject constructor throws JSONException and setItem stops
        // here.
        val extJson = JSONObject(item.ext)
        val sender = extJson.optJSONObject("sender")
        var sendName: String? = null
        sendName = sender?.optString("name")
        var messageContent: String? = sendName + ": " + item.content
        // A sender name "Ann" with content "hi" gives "Ann: hi". A missing sender, or an empty
        // name (optString's default), leaves only the content.
        if (sendName.isNullOrEmpty()) {
            messageContent = item.content
        }
        var iconPlaceHolder = R.drawable.search_default_user;
        // Only a conversation_type equal to ConversationType.GroupChat selects the group drawable,
        // which is then used for both loading and error. Any other or missing value keeps the user
        // drawable.
        if (extJson.opt("conversation_type") == ConversationType.GroupChat) {
            iconPlaceHolder = R.drawable.search_default_group
        }

        binding.apply {
            IMApi.IMApiHelper.highlightMatchText(
                titleTv, item.title, if (isAllSearch) {
                    titleTvWidth!! - AppUtils.multiplyAdd(
                        AppConfigDelegate.getDisplayMetrics().density, 32,
                        getScale(), 0.5f
                    )
                        .toInt()
                } else {
                    titleTvWidth
                }
            )
            IMApi.IMApiHelper.highlightMatchText(subtitle, messageContent, if (isAllSearch) {
                subtitleWidth!! - AppUtils.multiplyAdd(
                    AppConfigDelegate.getDisplayMetrics().density, 32,
                    getScale(), 0.5f
                )
                    .toInt()
            } else {
                subtitleWidth
            })
            // updateTime is multiplied by 1000 before formatting.
            tipsTextView.text = ExDateUtil.getShowDate(item.updateTime * 1000)
            avatarImageView.loadImgFromNet(
                item.iconURL,
                placeHolder = iconPlaceHolder,
                errorHolder = iconPlaceHolder,
            )
        }
    }
}
