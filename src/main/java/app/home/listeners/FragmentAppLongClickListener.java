/*
 * Opens the common-app popup on a long press, for the app at the pressed position in the
 * fragment's card. The popup is flagged with whether CommonAppCacheDelegate.queryName returns
 * false for that app's name.
 */
package app.home.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment;
import com.zalvolia.android.ecp.home.viewModel.commonapp.CommonAppCacheDelegate;
import com.zalvolia.android.ecp.model.ApplicationInfo;

public final class FragmentAppLongClickListener implements AdapterView.OnItemLongClickListener {
    public final BaseChildFragment fragment;

    public FragmentAppLongClickListener(BaseChildFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads fragment.getApplicationCard() at click time, so the card current at that moment is used.
     */
    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        BaseChildFragment $fragment = this.fragment;
        boolean handled = true;
        Object[] objArr = {$fragment, parent, view, new Integer(position), new Long(id)};
        PatchProxyResult result = PatchProxy.proxy(objArr, null, null, true, 7721);
        if (result.isSupported) {
            handled = (Boolean) result.result;
        } else {
            // The fragment is marked not dismissed even when the position turns out to be out of
            // range.
            $fragment.setDismissed(false);
            // A position at or past the list size, such as position 3 in a three-app list, shows
            // nothing, yet the press is still reported as handled.
            if (position < $fragment.getApplicationCard().applicationList.size()) {
                ApplicationInfo applicationInfo = $fragment.getApplicationCard().applicationList.get(position);
                $fragment.showCommonAppPopup(view, applicationInfo, !CommonAppCacheDelegate.INSTANCE.queryName(applicationInfo.appName));
            }
        }
        return handled;
    }
}
