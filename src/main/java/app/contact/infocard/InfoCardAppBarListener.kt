package app.contact.infocard

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.ui.infocard.InfoCardActivity
import com.zalvolia.android.ecp.ui.extension.getDimensionReal
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class InfoCardAppBarListener(val activity: InfoCardActivity): AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(activity, appBarLayout, verticalOffset), null, null, true, 6890).isSupported) {
            return
        }
        // Collapse distance after which the bar is fully opaque and the plain icons show.
        val dimensionReal = R.dimen.size_120_dp.getDimensionReal()
        // How far the app bar has collapsed: 0 when expanded, 1 once scrolled past the range
        val fraction = min(max(0f, abs(verticalOffset).toFloat()), dimensionReal) / dimensionReal
        // Alpha is set on the activity's own whiteBackground drawable on every offset change.
        // With a 300 px range and an offset of -150, fraction is 0.5 and alpha is 127 after
        // truncation.
        activity.binding.titleBar.background = activity.whiteBackground.apply {
            alpha = (255 * fraction).toInt()
        }
        // The icons switch only at full collapse; any partial collapse keeps the shadowed
        // variants.
        activity.binding.back.setImageResource(
            if (fraction >= 1f) R.drawable.contact_ic_back else R.drawable.contact_ic_back_shadow
        )
        activity.binding.actionMore.setImageResource(
            if (fraction >= 1f) R.drawable.contact_ic_more else R.drawable.contact_ic_more_shadow
        )
        activity.binding.actionAdd.setImageResource(
            if (fraction >= 1f) R.drawable.contact_ic_add else R.drawable.contact_ic_add_shadow
        )
    }
}
