/*
 * View binding for the about-settings screen. The one-argument inflate calls the three-argument
 * form with no parent. That form inflates the layout resource and passes the new view to bind,
 * which looks up each required child by id and wraps them in typed fields. Each static method
 * first calls PatchProxy.proxy and returns its result instead when isSupported is true. bind
 * throws a NullPointerException naming the first required id it cannot find, so a layout edit that
 * drops or renames an id fails at bind time, not at later use.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.list.ListInfoItemLayout;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;

public final class AppAboutBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it is given to LinearLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ListInfoItemLayout itemLogoutNotice;

  @NonNull
  public final ListInfoItemLayout itemPartnerInventory;

  @NonNull
  public final ListInfoItemLayout itemPermissionInventory;

  @NonNull
  public final ListInfoItemLayout itemPersonalInfoInventory;

  @NonNull
  public final ListInfoItemLayout itemPrivacyAgreement;

  @NonNull
  public final ListInfoItemLayout itemServiceAgreement;

  public AppAboutBinding(@NonNull LinearLayout root,
      @NonNull ListInfoItemLayout itemLogoutNotice,
      @NonNull ListInfoItemLayout itemPartnerInventory,
      @NonNull ListInfoItemLayout itemPermissionInventory,
      @NonNull ListInfoItemLayout itemPersonalInfoInventory,
      @NonNull ListInfoItemLayout itemPrivacyAgreement,
      @NonNull ListInfoItemLayout itemServiceAgreement,
      @NonNull EcpCommonTitleBar titleBar) {
    this.root = root;
    this.itemLogoutNotice = itemLogoutNotice;
    this.itemPartnerInventory = itemPartnerInventory;
    this.itemPermissionInventory = itemPermissionInventory;
    this.itemPersonalInfoInventory = itemPersonalInfoInventory;
    this.itemPrivacyAgreement = itemPrivacyAgreement;
    this.itemServiceAgreement = itemServiceAgreement;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AppAboutBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 316);
    if (proxyResult.isSupported) {
      return (AppAboutBinding) proxyResult.result;
    }
    // Same as inflating with no parent and no attachment, so the view gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 314);
    if (proxyResult.isSupported) {
      return (AppAboutBinding) proxyResult.result;
    }
    // Inflating with attach false and adding afterwards still lets a given parent supply layout
    // params; attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.app_settings_activity_app_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAboutBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 315);
    if (proxyResult.isSupported) {
      return (AppAboutBinding) proxyResult.result;
    }
    // id always holds the id being looked up, so after a break out of the labeled block it names
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.item_logout_notice;
      ListInfoItemLayout itemLogoutNotice = rootView.findViewById(id);
      if (itemLogoutNotice == null) {
        break missingId;
      }

      id = R.id.item_partner_inventory;
      ListInfoItemLayout itemPartnerInventory = rootView.findViewById(id);
      if (itemPartnerInventory == null) {
        break missingId;
      }

      id = R.id.item_permission_inventory;
      ListInfoItemLayout itemPermissionInventory = rootView.findViewById(id);
      if (itemPermissionInventory == null) {
        break missingId;
      }

      id = R.id.item_personal_info_inventory;
      ListInfoItemLayout itemPersonalInfoInventory = rootView.findViewById(id);
      if (itemPersonalInfoInventory == null) {
        break missingId;
      }

      id = R.id.item_privacy_agreement;
      ListInfoItemLayout itemPrivacyAgreement = rootView.findViewById(id);
      if (itemPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.item_service_agreement;
      ListInfoItemLayout itemServiceAgreement = rootView.findViewById(id);
      if (itemServiceAgreement == null) {
        break missingId;
      }

      // The title bar is required like the list items, so a layout without titleBar makes bind
      // throw.
      id = R.id.titleBar;
      EcpCommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new AppAboutBinding((LinearLayout) rootView, itemLogoutNotice, itemPartnerInventory,
          itemPermissionInventory, itemPersonalInfoInventory, itemPrivacyAgreement,
          itemServiceAgreement, titleBar);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing
    // item_privacy_agreement is reported by that name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
