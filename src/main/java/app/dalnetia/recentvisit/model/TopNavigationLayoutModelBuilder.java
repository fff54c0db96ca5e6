/*
 * Declares the chainable setters for the three navigation click listeners and withId(long). Each
 * returns the builder, so a model can be set up in one chain of calls.
 */
package app.dalnetia.recentvisit.model;

import android.view.View;

public interface TopNavigationLayoutModelBuilder {
    TopNavigationLayoutModelBuilder onClickMySpace(View.OnClickListener onClickListener);

    TopNavigationLayoutModelBuilder onClickRecyclerSpaceView(View.OnClickListener onClickListener);

    TopNavigationLayoutModelBuilder onClickTeamSpace(View.OnClickListener onClickListener);

    TopNavigationLayoutModelBuilder withId(long id);
}
