// Stand-in for the pre-AndroidX support library class of the same name, which the refresh layout
// library (SmartRefreshLayout) is compiled against and no registry reachable here serves: it hands
// on to its AndroidX successor, as the Jetifier would map it.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
