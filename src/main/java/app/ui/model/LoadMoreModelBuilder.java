/*
 * Fluent builder contract for a load-more row; each setter returns the builder so calls chain,
 * covering its LoadMoreState, a bound callback, a click handler and a string id.
 */
package app.ui.model;

import com.airbnb.epoxy.OnModelBoundListener;
import com.zalvolia.android.ecp.ui.modelview.LoadMoreView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface LoadMoreModelBuilder {
    LoadMoreModelBuilder setLoadMoreListener(LoadMoreView.LoadMoreState state);
    LoadMoreModelBuilder setOnBound(OnModelBoundListener<LoadMoreViewModel, LoadMoreView> listener);
    LoadMoreModelBuilder setOnClick(Function0<Unit> handler);
    LoadMoreModelBuilder setStringId(CharSequence id);

}
