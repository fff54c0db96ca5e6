/*
 * Binds the three child views of contact_activity_info_card_setting (back, delete and title_bar)
 * to typed references under a ConstraintLayout root. The inflate overloads build the tree and pass
 * it to bind, which throws naming the first absent id. Each static method returns the result of
 * PatchProxy.proxy instead when isSupported is set.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class InfoCardSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView delete;

  /**
   * titleBar is required by bind but gets no field, so only back and delete are reachable.
   */
  public InfoCardSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull TextView delete,
      @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.back = back;
    this.delete = delete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6419);
    if (result.isSupported) {
      return (InfoCardSettingBinding) result.result;
    }
    // Delegating with a null parent and false means the root is neither attached nor given layout
    // params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag travels as a Byte inside the argument array, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 6421);
    if (result.isSupported) {
      return (InfoCardSettingBinding) result.result;
    }
    View root = inflater.inflate(R.layout.contact_activity_info_card_setting, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCardSettingBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6420);
    if (result.isSupported) {
      return (InfoCardSettingBinding) result.result;
    }
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run back, delete, title_bar. If delete and title_bar were both missing, the message
    // would name delete.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Succeeds only if the root itself is a ConstraintLayout. Otherwise the cast throws
      // ClassCastException.
      return new InfoCardSettingBinding((ConstraintLayout) rootView, back, delete, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
