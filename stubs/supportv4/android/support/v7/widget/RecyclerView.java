// Stand-in for the old Android support library's RecyclerView, which the refresh layout library
// (SmartRefreshLayout 2.0.5) checks its content views against: androidx's list does the work.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
