/*
 * Delivers a clicked match item to the item callback held by its container model. A hotfix patch
 * may intercept the click and stop it from reaching the callback.
 */
package app.search.contact;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.model.MatchItem;
import com.zalvolia.android.ecp.search.impl.views.SearchGroupContainerModel;

import kotlin.jvm.functions.Function1;

public final class ModelItemClickListenerReversed implements View.OnClickListener {
    public final SearchGroupContainerModel containerModel;
    public final MatchItem matchItem;

    public ModelItemClickListenerReversed(SearchGroupContainerModel containerModel, MatchItem matchItem) {
        this.containerModel = containerModel;
        this.matchItem = matchItem;
    }

    @Override
    public final void onClick(View view) {
        // a hotfix patch may take over the click
        if (PatchProxy.proxy(new Object[]{containerModel, matchItem, view}, null, null, true, 14143).isSupported) {
            return;
        }
        // Looked up when the click happens, so later reassignment of the callback takes effect;
        // when it is absent the click is ignored.
        Function1 onItemClick = containerModel.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(matchItem);
        }
    }
}
