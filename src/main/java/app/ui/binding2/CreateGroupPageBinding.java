/*
 * Connects the create-group page layout to typed view fields. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order and either builds the binding or
 * throws, naming the first child it could not find. Every static method first hands its arguments
 * to PatchProxy.proxy. When the result reports isSupported, that result is cast and returned and
 * the rest of the method is skipped. Only the root and the two section layouts are kept as fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;

public final class CreateGroupPageBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to FrameLayout. getRoot hands it out.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clClassGroup;

  @NonNull
  public final ConstraintLayout clNormalGroup;

  public CreateGroupPageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clClassGroup, @NonNull ConstraintLayout clNormalGroup,
      @NonNull FrameLayout flClassGroupAvatar, @NonNull FrameLayout flFragmentContainer,
      @NonNull FrameLayout flNormalGroupAvatar, @NonNull EcpCommonTitleBar titleBar,
      @NonNull TextView tvClassGroupDesc, @NonNull TextView tvNormalGroupDesc) {
    this.rootView = rootView;
    this.clClassGroup = clClassGroup;
    this.clNormalGroup = clNormalGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGroupPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result replaces the whole method, including the call to the three-argument
    // overload below.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 12320);
		if (proxy.isSupported) {
			return (app.ui.binding2.CreateGroupPageBinding) proxy.result;
		}
		// Passes no parent, so the inflated root gets no layout params from a container and
		// nothing is attached.
		return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGroupPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can travel in the Object
    // array given to the proxy.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 12321);
		if (proxy.isSupported) {
			return (app.ui.binding2.CreateGroupPageBinding) proxy.result;
		}
		// Inflating with attachToRoot false lets a non-null parent supply layout params for the
		// root without adding the root to it yet.
		View root = inflater.inflate(R.layout.activity_create_group_page_layout, parent, false);
    // Attaching happens by hand after inflation. This path needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is validated the same way whether or not it was attached.
    return CreateGroupPageBinding.bind(root);
  }

  @NonNull
  public static CreateGroupPageBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12319);
		if (proxy.isSupported) {
			return (app.ui.binding2.CreateGroupPageBinding) proxy.result;
		}
		// Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id gets reported. For example, if both section layouts
      // are absent, only cl_class_group is named.
      id = R.id.cl_class_group;
      ConstraintLayout clClassGroup = rootView.findViewById(id);
      if (clClassGroup == null) {
        break missingId;
      }

      id = R.id.cl_normal_group;
      ConstraintLayout clNormalGroup = rootView.findViewById(id);
      if (clNormalGroup == null) {
        break missingId;
      }

      id = R.id.fl_class_group_avatar;
      FrameLayout flClassGroupAvatar = rootView.findViewById(id);
      if (flClassGroupAvatar == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fl_normal_group_avatar;
      FrameLayout flNormalGroupAvatar = rootView.findViewById(id);
      if (flNormalGroupAvatar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EcpCommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_class_group_desc;
      TextView tvClassGroupDesc = rootView.findViewById(id);
      if (tvClassGroupDesc == null) {
        break missingId;
      }

      id = R.id.tv_normal_group_desc;
      TextView tvNormalGroupDesc = rootView.findViewById(id);
      if (tvNormalGroupDesc == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a FrameLayout fails here
      // with ClassCastException.
      return new CreateGroupPageBinding((FrameLayout) rootView, clClassGroup, clNormalGroup,
          flClassGroupAvatar, flFragmentContainer, flNormalGroupAvatar, titleBar, tvClassGroupDesc,
          tvNormalGroupDesc);
    }
    // id still holds the failed lookup's resource id, so getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
