/*
 * View binding for the main settings screen, with two text actions and four list items. The
 * one-argument inflate calls the three-argument form with no parent. That form inflates the layout
 * and passes the view to bind. bind finds each required child by id, in a fixed order, and wraps
 * them in typed fields. Each static method returns the PatchProxy result instead when that result
 * is supported. bind throws a NullPointerException naming the first required id it cannot find.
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

public final class AppSettingsBinding implements ViewBinding {
    /**
     * bind casts the root view to ConstraintLayout, so changing the layout's root type throws
     * ClassCastException there.
     */
    @NonNull
    public final ConstraintLayout root;

  @NonNull
  public final TextView clearCache;

  @NonNull
  public final ListInfoItemLayout itemAbout;

  @NonNull
  public final ListInfoItemLayout itemAccount;

  @NonNull
  public final ListInfoItemLayout itemCalendar;

  @NonNull
  public final ListInfoItemLayout itemNotification;

  @NonNull
  public final TextView logout;

  public AppSettingsBinding(@NonNull ConstraintLayout root, @NonNull TextView clearCache,
      @NonNull ListInfoItemLayout itemAbout, @NonNull ListInfoItemLayout itemAccount,
      @NonNull ListInfoItemLayout itemCalendar, @NonNull ListInfoItemLayout itemNotification,
      @NonNull TextView logout, @NonNull EcpCommonTitleBar titleBar) {
    this.root = root;
    this.clearCache = clearCache;
    this.itemAbout = itemAbout;
    this.itemAccount = itemAccount;
    this.itemCalendar = itemCalendar;
    this.itemNotification = itemNotification;
    this.logout = logout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 317);
    if (proxyResult.isSupported) {
      return (AppSettingsBinding) proxyResult.result;
    }
    // No parent and no attachment: the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 318);
    if (proxyResult.isSupported) {
      return (AppSettingsBinding) proxyResult.result;
    }
    // The parent, when given, is used only for layout params during inflation; attaching is done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_settings_activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingsBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 319);
    if (proxyResult.isSupported) {
      return (AppSettingsBinding) proxyResult.result;
    }
    // Lookups run in a fixed order and the first failure wins: if both clearCache and logout are
    // missing, only clearCache is reported.
    int id;
    missingId: {
      id = R.id.clearCache;
      TextView clearCache = rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.itemAbout;
      ListInfoItemLayout itemAbout = rootView.findViewById(id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.itemAccount;
      ListInfoItemLayout itemAccount = rootView.findViewById(id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.itemCalendar;
      ListInfoItemLayout itemCalendar = rootView.findViewById(id);
      if (itemCalendar == null) {
        break missingId;
      }

      id = R.id.itemNotification;
      ListInfoItemLayout itemNotification = rootView.findViewById(id);
      if (itemNotification == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      // titleBar must also be present for bind to succeed.
      id = R.id.titleBar;
      EcpCommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new AppSettingsBinding((ConstraintLayout) rootView, clearCache, itemAbout,
          itemAccount, itemCalendar, itemNotification, logout, titleBar);
    }
    // The message uses the full resource name of the id stored last, for example the itemCalendar
    // entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
