/*
 * Model click listener for the shared empty/error view. It runs the retry action given at
 * construction, but only when the clicked model carries the error-page id.
 */
package app.classmanagement;

import android.view.View;

import app.epoxy.CommonEmptyViewModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorViewCallback implements OnModelClickListener {
    
    public final Function0<Unit> emptyViewAction;

    public ErrorViewCallback(Function0<Unit> emptyViewAction) {
        this.emptyViewAction = emptyViewAction;
    }

    @Override
    public final void onClick(EpoxyModel model, Object view, View clickedView, int position) {
        // The casts assume the listener is attached only to CommonEmptyViewModel models bound to
        // CommonEmptyView; any other model type throws ClassCastException here.
        CommonEmptyViewModel commonEmptyViewModel = (CommonEmptyViewModel) model;
        CommonEmptyView commonEmptyView = (CommonEmptyView) view;
        if (PatchProxy.proxy(new Object[]{emptyViewAction, commonEmptyViewModel, commonEmptyView, clickedView, new Integer(position)}, null, null, true, 4157).isSupported) {
            return;
        }
        // only the error page retries
        if (commonEmptyViewModel != null && commonEmptyViewModel.id() == R.id.ecp_common_ui_error_page) {
            // A model with any other id falls through, so the click does nothing.
            LogDelegator.INSTANCE.i("ClassManagementSelectedFragment", "buildErrorView: ");
            emptyViewAction.invoke();
        } 
    }
}
