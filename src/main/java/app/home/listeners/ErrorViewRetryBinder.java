/*
 * Runs a supplied retry action when the Epoxy error-page model is clicked, logging the click
 * first. Clicks on any other model, told apart by its id, are ignored.
 */
package app.home.listeners;

import android.view.View;

import app.epoxy.CommonEmptyViewModel;
import com.airbnb.epoxy.EpoxyModel;
import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.home.fragment.CommonAppsFragment;
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView;

import com.airbnb.epoxy.OnModelClickListener;

import kotlin.jvm.functions.Function0;

public final class ErrorViewRetryBinder implements OnModelClickListener<CommonEmptyViewModel, CommonEmptyView> {

    public final Function0 onRetry;

    public ErrorViewRetryBinder(Function0 onRetry) {
        this.onRetry = onRetry;
    }

    @Override
    public final void onClick(CommonEmptyViewModel epoxyModel, CommonEmptyView viewHolder, View v, int position) {
        Function0 $onRetry = this.onRetry;
        EpoxyModel model = (CommonEmptyViewModel) epoxyModel;
        CommonEmptyView emptyView = (CommonEmptyView) viewHolder;
        if (PatchProxy.proxy(new Object[]{$onRetry, model, emptyView, v, new Integer(position)}, null, null, true, 7780).isSupported) {
            return;
        }
        // The model's id must equal R.id.ecp_common_ui_error_page. A null model also fails this
        // test, so onRetry is never invoked for it. The view and position are not read.
        boolean flag = model != null && R.id.ecp_common_ui_error_page == model.id();
        if (flag) {
            LogDelegator.INSTANCE.i("CommonAppsFragment", "buildErrorView: ");
            $onRetry.invoke();
        }
    }

}
