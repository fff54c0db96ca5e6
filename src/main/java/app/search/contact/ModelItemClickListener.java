/*
 * Forwards a tapped match item to the item callback of its container model. A hotfix patch is
 * asked first and may consume the click; otherwise the item captured at construction is passed on.
 */
package app.search.contact;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.model.MatchItem;
import com.zalvolia.android.ecp.search.impl.views.SearchGroupContainerModel;

import kotlin.jvm.functions.Function1;

public final class ModelItemClickListener implements View.OnClickListener {
    public final SearchGroupContainerModel containerModel;
    public final MatchItem matchItem;

    public ModelItemClickListener(SearchGroupContainerModel containerModel, MatchItem matchItem) {
        this.containerModel = containerModel;
        this.matchItem = matchItem;
    }

    @Override
    public final void onClick(View view) {
        // a hotfix patch may take over the click
        if (PatchProxy.proxy(new Object[]{containerModel, matchItem, view}, null, null, true, 14140).isSupported) {
            return;
        }
        // The callback is read on each click, so one assigned after construction is still used;
        // when none is set the click does nothing.
        Function1 onItemClick = containerModel.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(matchItem);
        }
    }
}
