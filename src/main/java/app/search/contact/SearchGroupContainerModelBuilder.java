/*
 * Fluent setter contract for a grouped block of search results: a group id, the matched items,
 * keyword, search type, and callbacks for item clicks and index changes, each returning the
 * builder for chaining.
 */
package app.search.contact;

import com.zalvolia.android.ecp.model.MatchItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link app.search.contact.SearchGroupContainerViewModel}.
 */
public interface SearchGroupContainerModelBuilder {

  SearchGroupContainerModelBuilder withGroupId(CharSequence id);

  SearchGroupContainerModelBuilder setOnIndexChanged(Function1<? super Integer, Unit> onIndexChanged);

  SearchGroupContainerModelBuilder setDataList(List<? extends MatchItem> dataList);

  SearchGroupContainerModelBuilder setKeyWord(String keyWord);

  SearchGroupContainerModelBuilder setSearchType(Integer searchType);

  SearchGroupContainerModelBuilder setOnItemClick(Function1<? super MatchItem, Unit> onItemClick);

}
