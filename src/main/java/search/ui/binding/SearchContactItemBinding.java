/*
 * Wraps a view inflated from R.layout.search_contact_item in a holder with typed, final references
 * to its root, its avatar image and two text views. inflate without a parent delegates to the
 * three-argument inflate, which inflates the layout, optionally adds it to the parent, and calls
 * bind to resolve the children by id. Every static method defers to PatchProxy.proxy first and
 * returns that result unchanged whenever isSupported is true.
 */
package search.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class SearchContactItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleTv;

  public SearchContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull TextView subtitle,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.subtitle = subtitle;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 13942);
    if (proxyResult.isSupported) {
      return (SearchContactItemBinding) proxyResult.result;
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels to the proxy as a Byte holding 1 or 0, alongside inflater and parent.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 13944);
    if (proxyResult.isSupported) {
      return (SearchContactItemBinding) proxyResult.result;
    }

    // The inflater never attaches the root itself, so the returned view is the layout's root and
    // not parent.
    View root = inflater.inflate(R.layout.search_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContactItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 13943);
    if (proxyResult.isSupported) {
      return (SearchContactItemBinding) proxyResult.result;
    }

    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order avatarImageView, subtitle, titleTv. A null result breaks out with
    // id still set to that view's id, so a layout lacking subtitle reports subtitle even if
    // titleTv is also absent.
    missingId: {
      id = R.id.avatarImageView;
      RoundedImageView avatarImageView = rootView.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // All three children were found; the layout root must be a LinearLayout or this cast throws.
      return new SearchContactItemBinding((LinearLayout) rootView, avatarImageView, subtitle,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
