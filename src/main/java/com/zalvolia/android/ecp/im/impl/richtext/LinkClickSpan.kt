/*
 * Makes a clickable text span that opens a link through the app router and changes how the link
 * looks. A click logs the link, then either shows a toast or routes to a web-open app link with
 * the link as its url parameter.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi.IMApiHelper
import com.zalvolia.android.ecp.ui.toast.CenterToast

class LinkClickSpan(
    private val activity: Activity,
    private val link: String
) : ClickableSpan() {
    override fun onClick(view: View) {
        LogDelegator.d(TAG, "onClick: $link")

        // An empty link opens nothing and shows a toast instead.
        if (link.isEmpty()) {
            CenterToast.showResToast(activity, R.string.im_simple_card_open_pc_link)
            return
        }

        // The application context is used for routing, so only the toast needs the activity.
        SmartRouter.buildRoute(
            IMApiHelper.getApplication(),
            "//applink-ecp.byted.edu/web/open"
        )
            .withParam(
                "url",
                link
            )
            .open()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The colour and underline are set after the superclass call, so they replace the default
        // link styling it applies.
        super.updateDrawState(ds)

        ds.color = IMApiHelper.getColorCompat(R.color.at_bg_color)
        ds.isUnderlineText = false
    }

    companion object {
        private const val TAG = "LinkClickSpan"
    }
}
