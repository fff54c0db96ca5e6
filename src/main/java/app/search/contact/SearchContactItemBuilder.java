/*
 * Fluent setter contract for one contact search row, each call taking one input and returning the
 * builder so calls can be chained.
 */
package app.search.contact;

import android.view.View;

import com.zalvolia.android.ecp.model.MatchItem;

public interface SearchContactItemBuilder {

  SearchContactItemBuilder setSequenceId(CharSequence id);

  SearchContactItemBuilder setClickListener(View.OnClickListener clickListener);

  SearchContactItemBuilder setItem(MatchItem item);

  SearchContactItemBuilder setKeyWord(String keyWord);

}
