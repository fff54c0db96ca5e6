/*
 * Fluent setter contract for a search group model: id, click listener, match item and title, each
 * returning the builder for chaining.
 */
package app.search.contact;

import android.view.View;

import com.zalvolia.android.ecp.model.MatchItem;

public interface SearchGroupModelBuilder {
    SearchGroupModelBuilder withId(CharSequence id);

    SearchGroupModelBuilder withClickListener(View.OnClickListener listener);

    SearchGroupModelBuilder withMatchItem(MatchItem matchItem);

    SearchGroupModelBuilder withTitle(String title);
}
