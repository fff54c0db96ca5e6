/*
 * Click handler for features not yet built: each click shows a centered toast with the
 * features-to-be-developed text on the owning activity, unless PatchProxy.proxy reports
 * isSupported.
 */
package app.settings.ui.mine.listener;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.app.settings.impl.ui.mine.MineActivity;
import com.zalvolia.android.ecp.ui.toast.CenterToast;
import com.zalvolia.android.ecp.ui.toast.ToastDrawable;

/** 功能开发监听 **/
public final class MineFeatureClickListener implements View.OnClickListener {
    public final MineActivity activity;

    public MineFeatureClickListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MineActivity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, it}, null, null, true, 386).isSupported) {
            // The activity serves as the toast's context, so the listener holds a reference to it
            // for as long as the listener lives.
            CenterToast.showResToast(activity, R.string.features_to_be_developed, ToastDrawable.TYPE_NONE, 0);
        }
     }
}
