/*
 * Handles a long press on a list item by opening the fragment's common-app popup for the app at
 * that position in the card given at construction. It marks the fragment as not dismissed before
 * showing the popup. The popup's third argument is true when CommonAppCacheDelegate's queryName
 * returns false for the app's name.
 */
package app.home.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment;
import com.zalvolia.android.ecp.home.viewModel.commonapp.CommonAppCacheDelegate;
import com.zalvolia.android.ecp.model.ApplicationCard;
import com.zalvolia.android.ecp.model.ApplicationInfo;

public final class AppLongClickListener implements AdapterView.OnItemLongClickListener {
    public final ApplicationCard card;
    public final BaseChildFragment fragment;

    public AppLongClickListener(ApplicationCard card, BaseChildFragment fragment) {
        this.card = card;
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        ApplicationCard $card = this.card;
        BaseChildFragment $fragment = this.fragment;
        boolean handled = true;
        Object[] objArr = {$card, $fragment, parent, view, new Integer(position), new Long(id)};
        // A supported PatchProxy result supplies the return value; otherwise the press is reported
        // as handled.
        PatchProxyResult result = PatchProxy.proxy(objArr, null, null, true, 7719);
        if (result.isSupported) {
            handled = (Boolean) result.result;
        } else {
            ApplicationInfo applicationInfo = $card.applicationList.get(position);
            $fragment.setDismissed(false);
            $fragment.showCommonAppPopup(view, applicationInfo, !CommonAppCacheDelegate.INSTANCE.queryName(applicationInfo.appName));
        }
        return handled;
    }
}
