/*
 * Chained setters for the search history model: a sequence key, a row click listener, a callback
 * that takes a keyword string, and the keyword list.
 */
package app.search.contact;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SearchHistoryModelBuilder {

  SearchHistoryModelBuilder setSequenceId(CharSequence key1);
    SearchHistoryModelBuilder setClickListener(View.OnClickListener clickListener);
    SearchHistoryModelBuilder setOnKeywordChanged(Function1<? super String, Unit> onKeywordChanged);
    SearchHistoryModelBuilder setKeywords(List<String> keywords);

}
