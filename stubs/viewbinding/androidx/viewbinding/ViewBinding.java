// Stand-in for androidx.databinding:viewbinding, which no registry reachable here serves: the
// interface that every generated view binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
