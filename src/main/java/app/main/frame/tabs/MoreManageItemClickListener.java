/*
 * Handles a click on one navigation item in the more-manage dialog. It reports the item's id to
 * the main view model as the selected navigation, then dismisses the dialog. Both the whole click
 * and the view model lookup go through the patch proxy first.
 */
package app.main.frame.tabs;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.main.frame.impl.ui.MoreManageDialogFragment;
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.MainViewModel;

import app.navigation.model.NavigationBarModel;

public final class MoreManageItemClickListener implements View.OnClickListener {
    public final MoreManageDialogFragment fragment;

    public final NavigationBarModel item;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MoreManageDialogFragment fragment = this.fragment;
        NavigationBarModel item = this.item;
        if (!PatchProxy.proxy(new Object[]{fragment, item, view}, null, null, true, 12469).isSupported) {
            // The view model lookup is itself patchable
            PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, null, true, 12491);
            // When the proxy supplies a result, that object is used as the view model instead of
            // the fragment's own getter.
            MainViewModel viewModel = result.isSupported
                    ? (MainViewModel) result.result
                    : fragment.getViewModel();
            viewModel.onNavigationSelected(item.getId());
            // Allowing state loss keeps the dismissal from throwing when the click arrives after
            // the host has saved its state.
            fragment.dismissAllowingStateLoss();
        }
    }

    public MoreManageItemClickListener(MoreManageDialogFragment fragment, NavigationBarModel item) {
        this.fragment = fragment;
        this.item = item;
    }
}
