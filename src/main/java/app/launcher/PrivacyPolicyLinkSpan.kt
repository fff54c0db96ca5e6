package app.launcher

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.animation.openWebPage
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.launcher.LauncherActivity
import com.zalvolia.android.ecp.ui.extension.getColor

class PrivacyPolicyLinkSpan(
    private val activity: LauncherActivity
) : ClickableSpan() {
    /**
     * This opens a different page from ServiceAgreementLinkSpan, and the styling below matches it.
     */
    override fun onClick(view: View) {
        activity.openWebPage(
            "https://docs.example/eco/runtime/release/6267d1420d79570478fe6b29?appType=ailamp"
        )
    }

    /**
     * Same look as ServiceAgreementLinkSpan: the notice color and no underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = R.color.ecp_common_notice_7.getColor()
        ds.isUnderlineText = false
    }
}
