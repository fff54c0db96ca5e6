/*
 * Chained setters for a search item model: a sequence key, a click listener and the MatchItem to
 * show.
 */
package app.search.contact;

import android.view.View;

import com.zalvolia.android.ecp.model.MatchItem;

public interface SearchItemBuilder {

  SearchItemBuilder setSequenceId(CharSequence key1);
    SearchItemBuilder setClickListener(View.OnClickListener clickListener);
    SearchItemBuilder setItem(MatchItem item);

}
