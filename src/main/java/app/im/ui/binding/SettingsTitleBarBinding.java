/*
 * Gives typed access to a title bar layout: a ConstraintLayout root holding an ImageView and a
 * TextView. inflate builds the view and passes its root to bind, which finds both by id and throws
 * naming the first missing one. Each static method is first offered to PatchProxy.proxy and
 * returns that result when it reports isSupported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class SettingsTitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  public SettingsTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9851);
    if(proxyResult.isSupported) {
      return (SettingsTitleBarBinding)proxyResult.result;
    }
    // Delegates with no parent, so the bar comes back detached and its root layout attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1:(byte)0)}, null, null, true, 9853);
    if(proxyResult.isSupported) {
      return (SettingsTitleBarBinding)proxyResult.result;
    }
    // attachToRoot false keeps the returned view as the bar root, not parent. parent only lends
    // layout params until the addView below, which needs parent to be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_settings_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTitleBarBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9852);
    if(proxyResult.isSupported) {
      return (SettingsTitleBarBinding)proxyResult.result;
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // iv_back is checked before tv_title, so a layout lacking both reports only iv_back, as
    // package:id/iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other class throws ClassCastException
      // here, after both lookups succeed.
      return new SettingsTitleBarBinding((ConstraintLayout) rootView, ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
