/*
 * View binding for the personal-profile screen with avatar, password, organization and phone rows.
 * The one-argument inflate calls the three-argument form with no parent, which inflates the layout
 * and passes the root to bind. bind requires seven child views by id before it builds the binding.
 * Each static method returns the PatchProxy result instead when that result is supported. A
 * missing view makes bind throw a NullPointerException naming the first absent id.
 */
package app.settings.binding;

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
import com.zalvolia.android.ecp.ui.list.ListInfoItemLayout;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;

public final class MineBinding implements ViewBinding {
    /**
     * bind casts the view it is given to ConstraintLayout, so any other root type throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

  @NonNull
  public final ListInfoItemLayout avatar;

  @NonNull
  public final ListInfoItemLayout changePwd;

  @NonNull
  public final TextView organization;

  @NonNull
  public final ListInfoItemLayout phone;

  public MineBinding(@NonNull ConstraintLayout root, @NonNull ListInfoItemLayout avatar,
      @NonNull ListInfoItemLayout changePwd, @NonNull TextView organization,
      @NonNull ConstraintLayout organizationLayout, @NonNull TextView organizationTitle,
      @NonNull ListInfoItemLayout phone, @NonNull EcpCommonTitleBar titleBar) {
    this.root = root;
    this.avatar = avatar;
    this.changePwd = changePwd;
    this.organization = organization;
    this.phone = phone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 325);
    if (proxyResult.isSupported) {
      return (MineBinding) proxyResult.result;
    }
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 324);
    if (proxyResult.isSupported) {
      return (MineBinding) proxyResult.result;
    }
    // The view is inflated unattached and added afterwards when asked; attachToParent true needs a
    // non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.app_settings_activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 323);
    if (proxyResult.isSupported) {
      return (MineBinding) proxyResult.result;
    }
    // id tracks the lookup in progress; a break out of the labeled block leaves it on the missing
    // view's id.
    int id;
    missingId: {
      id = R.id.avatar;
      ListInfoItemLayout avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.changePwd;
      ListInfoItemLayout changePwd = rootView.findViewById(id);
      if (changePwd == null) {
        break missingId;
      }

      id = R.id.organization;
      TextView organization = rootView.findViewById(id);
      if (organization == null) {
        break missingId;
      }

      // organizationLayout and organizationTitle are required by bind as well, so the layout must
      // keep both ids or bind throws.
      id = R.id.organizationLayout;
      ConstraintLayout organizationLayout = rootView.findViewById(id);
      if (organizationLayout == null) {
        break missingId;
      }

      id = R.id.organizationTitle;
      TextView organizationTitle = rootView.findViewById(id);
      if (organizationTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      ListInfoItemLayout phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // The title bar is also required.
      id = R.id.titleBar;
      EcpCommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new MineBinding((ConstraintLayout) rootView, avatar, changePwd, organization,
          organizationLayout, organizationTitle, phone, titleBar);
    }
    // The full resource name of the last id tried goes into the message, so a missing phone row is
    // reported by its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
