package app.launcher

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.animation.openWebPage
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.launcher.LauncherActivity
import com.zalvolia.android.ecp.ui.extension.getColor

/**
 * A clickable text span that opens the service agreement web page from the launcher activity. It
 * draws in the notice colour with no underline.
 */
class ServiceAgreementLinkSpan(
    private val activity: LauncherActivity
) : ClickableSpan() {
    override fun onClick(view: View) {
        activity.openWebPage(
            "https://docs.example/eco/runtime/release/6267cf28210aab042ca7c2fb?appType=ailamp"
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // super runs first so the default link styling is applied, and only the colour and
        // underline are overridden after it.
        super.updateDrawState(ds)
        ds.color = R.color.ecp_common_notice_7.getColor()
        ds.isUnderlineText = false
    }
}
