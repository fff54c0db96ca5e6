/*
 * Binds the menu popup layout, whose root is a CardView holding four TextView entries: add
 * contacts, create doc, create group and scan. The inflate overloads inflate the popup, attach it
 * only on request, and then call bind. bind resolves each entry by id in order and throws naming
 * the first one absent. Each static method first offers its call to PatchProxy.proxy and returns
 * that result when the proxy reports it as supported.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class MenuPopupWindowBinding implements ViewBinding {
  /**
   * The popup root as passed to bind, cast to CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView addContacts;

  @NonNull
  public final TextView createDocView;

  @NonNull
  public final TextView createGroupView;

  @NonNull
  public final TextView richScanView;

  public MenuPopupWindowBinding(@NonNull CardView rootView, @NonNull TextView addContacts,
      @NonNull TextView createDocView, @NonNull TextView createGroupView,
      @NonNull TextView richScanView) {
    this.rootView = rootView;
    this.addContacts = addContacts;
    this.createDocView = createDocView;
    this.createGroupView = createGroupView;
    this.richScanView = richScanView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // If the proxy supports the call, its binding is returned and no inflation happens here.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 12347);
		if (proxy.isSupported) {
			return (app.ui.binding2.MenuPopupWindowBinding) proxy.result;
		}
		// Without a parent, the CardView root gets no layout params from a container.
		return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent reaches the proxy as a Byte, 1 or 0.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 12348);
		if (proxy.isSupported) {
			return (app.ui.binding2.MenuPopupWindowBinding) proxy.result;
		}
		// attachToRoot is false, so the view is not yet in parent after this line.
		View root = inflater.inflate(R.layout.ecp_main_frame_impl_menu_popup_window_view, parent, false);
    // A true flag adds the root to parent by hand. parent must be non-null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return MenuPopupWindowBinding.bind(root);
  }

  @NonNull
  public static MenuPopupWindowBinding bind(@NonNull View rootView) {
    // A supported result from the proxy is returned before any lookups.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12346);
		if (proxy.isSupported) {
			return (app.ui.binding2.MenuPopupWindowBinding) proxy.result;
		}
		// Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups go addContacts, createDocView, createGroupView, richScanView. If addContacts and
      // richScanView are both absent, only addContacts is reported.
      id = R.id.addContacts;
      TextView addContacts = rootView.findViewById(id);
      if (addContacts == null) {
        break missingId;
      }

      id = R.id.createDocView;
      TextView createDocView = rootView.findViewById(id);
      if (createDocView == null) {
        break missingId;
      }

      id = R.id.createGroupView;
      TextView createGroupView = rootView.findViewById(id);
      if (createGroupView == null) {
        break missingId;
      }

      id = R.id.richScanView;
      TextView richScanView = rootView.findViewById(id);
      if (richScanView == null) {
        break missingId;
      }

      // All four entries were found. The cast requires the root to be a CardView and throws
      // ClassCastException otherwise.
      return new MenuPopupWindowBinding((CardView) rootView, addContacts, createDocView,
          createGroupView, richScanView);
    }
    // Builds the message from the resource name of the id that failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
