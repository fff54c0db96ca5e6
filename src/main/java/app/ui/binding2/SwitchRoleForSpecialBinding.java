/*
 * Binds the special role-switch layout, exposing a cancel TextView, a content layout and a role
 * list built on MaxHeightRecyclerView. The inflate overloads inflate the layout, optionally attach
 * it, and pass it to bind. bind requires line, message, rl_role_list, title and tv_cancel, takes
 * content from the root itself, and throws naming the first missing id. Each static entry returns
 * PatchProxy.proxy's result instead when the proxy reports the call as supported.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.widget.MaxHeightRecyclerView;

public final class SwitchRoleForSpecialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Not looked up by id. bind fills it with the root, so content is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaxHeightRecyclerView rlRoleList;

  public SwitchRoleForSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView message, @NonNull MaxHeightRecyclerView rlRoleList,
      @NonNull ConstraintLayout content, @NonNull TextView title, @NonNull TextView cancel) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.rlRoleList = rlRoleList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRoleForSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // When supported, the proxy result is returned and the full overload is not called.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 12351);
		if (proxy.isSupported) {
			return (app.ui.binding2.SwitchRoleForSpecialBinding) proxy.result;
		}
		// Equivalent to a null parent and no attach, which leaves a standalone root.
		return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchRoleForSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels to the proxy as a Byte: 1 for true, 0 for false.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 12350);
		if (proxy.isSupported) {
			return (app.ui.binding2.SwitchRoleForSpecialBinding) proxy.result;
		}
		// Inflated detached. A non-null parent only lends layout params at this point.
		View root = inflater.inflate(R.layout.ecp_main_frame_impl_switch_role_for_specical, parent, false);
    // Attaching by hand requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return SwitchRoleForSpecialBinding.bind(root);
  }

  @NonNull
  public static SwitchRoleForSpecialBinding bind(@NonNull View rootView) {
    // A supported proxy result skips every lookup below.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12349);
		if (proxy.isSupported) {
			return (app.ui.binding2.SwitchRoleForSpecialBinding) proxy.result;
		}
		// Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Required in the layout even though the binding keeps no field for it. A missing line view
      // still throws.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rl_role_list;
      MaxHeightRecyclerView rlRoleList = rootView.findViewById(id);
      if (rlRoleList == null) {
        break missingId;
      }

      // The cast does not change id. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three lookups have passed.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // Checked after the cast. If title and tv_cancel are both missing, the message names title.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // Reached only with all five looked-up children present. rootView and content receive the
      // same object.
      return new SwitchRoleForSpecialBinding((ConstraintLayout) rootView, line, message, rlRoleList,
          content, title, cancel);
    }
    // id is the resource id of the first failed lookup, resolved to its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
