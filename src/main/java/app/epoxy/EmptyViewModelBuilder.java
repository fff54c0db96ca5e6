/*
 * A chaining setter contract for empty-state models, where every method returns a builder.
 * CommonEmptyViewModel implements it by returning itself, so its setters can be chained.
 */
package app.epoxy;

import android.view.View;

import com.zalvolia.android.ecp.ui.widget.EmptyStatus;

public interface EmptyViewModelBuilder {
    EmptyViewModelBuilder setEmptyImage(Integer paramInteger);

    EmptyViewModelBuilder setIdNumber(long l);

    EmptyViewModelBuilder setIdText(CharSequence charSequence);

    EmptyViewModelBuilder setEmptyText(Integer paramInteger);

    EmptyViewModelBuilder setStatus(EmptyStatus.Status paramStatus);

    EmptyViewModelBuilder setEmptyImageSize(Integer paramInteger);

    EmptyViewModelBuilder setRetryListener(View.OnClickListener paramOnClickListener);
}
