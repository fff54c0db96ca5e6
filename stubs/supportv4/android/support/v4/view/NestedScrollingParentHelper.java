// Stand-in for the old Android support library, which the refresh layout library (SmartRefreshLayout 2.0.5)
// is compiled against and no registry reachable here serves: 
// androidx's nested scrolling parent helper does the work.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
