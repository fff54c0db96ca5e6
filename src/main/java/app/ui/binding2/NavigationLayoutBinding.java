/*
 * Wraps an already-inflated view tree and exposes the single LinearLayout found under it by id.
 * bind first returns the hotfix proxy's result when it reports support. Otherwise it looks up the
 * layout and either builds the binding or throws with the id's resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class NavigationLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout navigationLinearLayout;

    public NavigationLayoutBinding(@NonNull View rootView,
        @NonNull LinearLayout navigationLinearLayout) {
      this.rootView = rootView;
      this.navigationLinearLayout = navigationLinearLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * The root is stored as given with no cast, so any View type is accepted as long as the child
     * exists under it.
     */
    @NonNull
    public static NavigationLayoutBinding bind(@NonNull View rootView) {
      // Let an installed hotfix patch handle the call.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12383);
      if (result.isSupported) {
        return (NavigationLayoutBinding) result.result;
      }
      int id;
      missingId: {
        // findViewById matches the root itself as well as its descendants, so a root carrying this
        // id would also satisfy the lookup.
        id = R.id.navigationLinearLayout;
        LinearLayout navigationLinearLayout = (LinearLayout) rootView.findViewById(id);
        if (navigationLinearLayout == null) {
          break missingId;
        }

        // Only reached when the lookup succeeded; the labeled block skips this on failure.
        return new NavigationLayoutBinding(rootView, navigationLinearLayout);
      }
      // With one lookup, id here is always navigationLinearLayout, and getResourceName turns it
      // into its package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
