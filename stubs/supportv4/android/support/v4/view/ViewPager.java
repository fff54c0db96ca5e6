// Stand-in for the old Android support library's ViewPager, which the refresh layout library
// (SmartRefreshLayout 2.0.5) checks its content views against: androidx's pager does the work.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
