// Stand-in for the old Android support library, which the refresh layout library (SmartRefreshLayout 2.0.5)
// is compiled against and no registry reachable here serves:
// the design library's coordinator layout, as androidx's.
package android.support.design.widget;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
