/*
 * Handles the confirm button of the clear-history dialog. It closes the dialog, then starts an RPC
 * through launchRpc in the search key view model's scope, using ClearSearchHistoryFetcher. The
 * result goes to a ClearHistoryCallback that holds that same model.
 */
package app.search.pager;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.search.impl.AllTypeSearchFragment;
import com.zalvolia.android.ecp.search.impl.vm.SearchKeyViewModel;
import com.zalvolia.android.ecp.search.impl.vm.ClearSearchHistoryFetcher;

import app.search.pager.history.ClearHistoryCallback;
import static app.rpc.LaunchRpcKt.launchRpc;
import app.dialog.ActionDialog;

public final class ConfirmClearHistoryListener implements ActionDialog.ButtonClickListener {
    public final AllTypeSearchFragment fragment;
    public ConfirmClearHistoryListener(AllTypeSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(ActionDialog dialog, int index) {
        if (!PatchProxy.proxy(new Object[]{fragment, dialog, Integer.valueOf(index)}, null, null, true,
                13884).isSupported) {
            // The dialog is dismissed before the request starts, and it is still dismissed when
            // the inner PatchProxy check reports isSupported and the request is skipped.
            dialog.dismiss();
            SearchKeyViewModel model = fragment.getSearchKeyViewModel();
            // 清空搜索历史
            if (!PatchProxy.proxy(new Object[0], model, null, false, 14302).isSupported) {
                launchRpc(model.getViewModelScope(), ClearSearchHistoryFetcher.INSTANCE,
                        new ClearHistoryCallback(model));
            }
        }
    }
}
