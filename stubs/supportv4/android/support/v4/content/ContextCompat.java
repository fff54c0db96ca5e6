// Stand-in for the old Android support library, which the refresh layout library (SmartRefreshLayout 2.0.5)
// is compiled against and no registry reachable here serves: 
// the context helper the library calls, handing on to androidx's.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
