/*
 * Gives typed, final access to the root, avatar and three text views of
 * R.layout.search_message_item. Both inflate overloads end in bind, and bind also serves views
 * inflated elsewhere. bind finds the four children by id in a fixed order and throws
 * NullPointerException with the name of the first one missing. Before any of this, each static
 * method asks PatchProxy.proxy and returns its result as-is when isSupported is true.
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

public final class SearchMessageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tipsTextView;

  @NonNull
  public final TextView titleTv;

  public SearchMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull TextView subtitle,
      @NonNull TextView tipsTextView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.subtitle = subtitle;
    this.tipsTextView = tipsTextView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy does not handle the call, inflation proceeds with no parent and no
    // attachment.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 13959);
    if (proxyResult.isSupported) {
      return (SearchMessageItemBinding) proxyResult.result;
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 13958);
    if (proxyResult.isSupported) {
      return (SearchMessageItemBinding) proxyResult.result;
    }

    // Passing parent with attachToRoot false keeps the returned view as the layout root while
    // letting parent shape its layout params.
    View root = inflater.inflate(R.layout.search_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMessageItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 13957);
    if (proxyResult.isSupported) {
      return (SearchMessageItemBinding) proxyResult.result;
    }

    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If avatarImageView and subtitle resolve but tipsTextView does not, the break leaves id at
    // R.id.tipsTextView and titleTv is never searched.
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

      id = R.id.tipsTextView;
      TextView tipsTextView = rootView.findViewById(id);
      if (tipsTextView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // All four lookups succeeded; a root that is not a LinearLayout makes this cast throw.
      return new SearchMessageItemBinding((LinearLayout) rootView, avatarImageView, subtitle,
          tipsTextView, titleTv);
    }
    // The failing id from the labeled block is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
