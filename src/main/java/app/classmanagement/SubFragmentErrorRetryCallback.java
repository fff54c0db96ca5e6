/*
 * Raw-typed model click listener for a detail sub-screen list. When the error page model is
 * clicked, it logs under its own tag and calls the supplied retry callback.
 */
package app.classmanagement;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView;

import app.epoxy.CommonEmptyViewModel;

import kotlin.jvm.functions.Function0;

public final class SubFragmentErrorRetryCallback implements OnModelClickListener {
    public final Function0 callback;

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View view, int i) {
        Function0 function0 = this.callback;
        // Because the interface is raw, any model can arrive here; a model that is not a
        // CommonEmptyViewModel makes this cast throw ClassCastException rather than be ignored.
        CommonEmptyViewModel commonEmptyViewModel = (CommonEmptyViewModel) model;
        CommonEmptyView commonEmptyView = (CommonEmptyView) parentView;
        // only the error page's retry click triggers the callback
        if (!PatchProxy.proxy(new Object[]{function0, commonEmptyViewModel, commonEmptyView, view, new Integer(i)}, null, null, true, 3905).isSupported
                && commonEmptyViewModel != null && R.id.ecp_common_ui_error_page == commonEmptyViewModel.id()) {
            LogDelegator.INSTANCE.i("ClassManagementDetailSubFragment", "buildErrorView: ");
            // The callback takes no arguments and its result is discarded.
            function0.invoke();
        }
    }

    public SubFragmentErrorRetryCallback(Function0 function0) {
        this.callback = function0;
    }
}
