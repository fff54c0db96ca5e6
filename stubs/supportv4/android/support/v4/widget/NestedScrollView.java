// Stand-in for the old Android support library's NestedScrollView, which the refresh layout
// library (SmartRefreshLayout 2.0.5) checks its content views against and flings: androidx's
// nested scroll view does the work.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
