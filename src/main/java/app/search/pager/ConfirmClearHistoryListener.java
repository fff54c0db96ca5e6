package app.search.pager;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.search.impl.AllTypeSearchFragment;
import com.zalvolia.android.ecp.search.impl.vm.SearchKeyViewModel;
import com.zalvolia.android.ecp.search.impl.vm.SearchKeyViewModel$clearSearchHistory$1;

import app.search.pager.history.ClearHistoryCallback;
import app.animation.UiUtils;
import app.dialog.ActionDialog;

public final class ConfirmClearHistoryListener implements ActionDialog.ButtonClickListener {
    public final AllTypeSearchFragment fragment;
    public ConfirmClearHistoryListener(AllTypeSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(ActionDialog dialog, int index) {
        if (!PatchProxy.proxy(new Object[]{fragment, dialog, Integer.valueOf(index)}, null, _epoxyController$1.changeQuickRedirect, true,
                13884).isSupported) {
            // The dialog closes before the clear request starts, whatever that request's outcome.
            dialog.dismiss();
            SearchKeyViewModel model = AllTypeSearchFragment.getSearchKeyViewModel(fragment);
            // 清空搜索历史
            if (!PatchProxy.proxy(new Object[0], model, null, false, 14302).isSupported) {
                // The request runs in the view model's scope, and ClearHistoryCallback receives
                // the same model.
                UiUtils.launchRequest(model.scope, SearchKeyViewModel$clearSearchHistory$1.INSTANCE,
                        new ClearHistoryCallback(model));
            }
        }
    }
}
