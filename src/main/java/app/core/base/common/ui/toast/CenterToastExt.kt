package app.core.base.common.ui.toast

import android.app.Activity
import com.zalvolia.android.ecp.ui.toast.CenterToast

/** Shows the string [resId] as the app's centre toast over this activity. */
fun Activity.showCenterToast(resId: Int) {
    CenterToast.showToast(this, getString(resId))
}
