// Stand-in for the old Android support library, which the refresh layout library (SmartRefreshLayout 2.0.5)
// is compiled against and no registry reachable here serves: 
// androidx's nested scrolling child helper does the work.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
