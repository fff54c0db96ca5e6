/*
 * Makes a clickable span that opens a fixed agreement web page through the given activity's
 * openWebPage, and draws its text in a notice colour with no underline. Each override first calls
 * PatchProxy.proxy and returns at once if the result reports isSupported.
 */
package app.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.animation.openWebPage
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.login.PhoneInputActivity
import com.zalvolia.android.ecp.ui.extension.getColor

class AgreementLinkSpan(private val activity: PhoneInputActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (PatchProxy.proxy(arrayOf(widget), this, null, false, 11632).isSupported) {
            return
        }
        activity.openWebPage("https://docs.example/magic/eco/runtime/release/6267d1420d79570478fe6b29?appType=ailamp"
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        if (PatchProxy.proxy(arrayOf(ds), this, null, false, 11633).isSupported) {
            return
        }
        // super runs first, so the colour and underline flag set below replace the default link
        // styling instead of being overwritten by it.
        super.updateDrawState(ds)
        ds.color = R.color.ecp_common_notice_7.getColor()
        ds.isUnderlineText = false
    }

}
