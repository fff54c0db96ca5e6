// Stand-in for the old design support library's CoordinatorLayout, which the refresh layout
// library (SmartRefreshLayout 2.0.5) looks for around its content: androidx's does the work.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
