/*
 * Click listener that hands its captured match item to the container model's item callback.
 * PatchProxy may claim the click first, in which case nothing else runs.
 */
package app.search.contact;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.model.MatchItem;
import com.zalvolia.android.ecp.search.impl.views.SearchGroupContainerModel;

import kotlin.jvm.functions.Function1;

public final class ModelItemClickListenerDirect implements View.OnClickListener {
    public final SearchGroupContainerModel containerModel;
    public final MatchItem matchItem;

    public ModelItemClickListenerDirect(SearchGroupContainerModel containerModel, MatchItem matchItem) {
        this.containerModel = containerModel;
        this.matchItem = matchItem;
    }

    @Override
    public final void onClick(View view) {
        // a hotfix patch may take over the click
        if (PatchProxy.proxy(new Object[]{containerModel, matchItem, view}, null, null, true, 14141).isSupported) {
            return;
        }
        // Fetched at click time rather than at construction, so the current callback wins; a null
        // callback leaves the click without effect.
        Function1 onItemClick = containerModel.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(matchItem);
        }
    }
}
