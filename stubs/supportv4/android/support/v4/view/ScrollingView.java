// Stand-in for the old Android support library, which the refresh layout library (SmartRefreshLayout 2.0.5)
// is compiled against and no registry reachable here serves:
// the scrolling view interface, as androidx's.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
