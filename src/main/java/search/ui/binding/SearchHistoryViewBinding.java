/*
 * Resolves the layout R.layout.search_history_view into a holder exposing its LinearLayout root,
 * an image view and a TagView. The inflate overloads inflate the layout, attach it on request, and
 * call bind. bind requires all three ids to resolve before constructing the holder.
 * PatchProxy.proxy is consulted at the top of every static method, and a result marked isSupported
 * is returned directly.
 */
package search.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.search.impl.ui.TagView;

import androidx.viewbinding.ViewBinding;

public final class SearchHistoryViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView clearSearchHistory;

  @NonNull
  public final TagView tagView;

  public SearchHistoryViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView clearSearchHistory, @NonNull TagView tagView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clearSearchHistory = clearSearchHistory;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 13951);
    if (proxyResult.isSupported) {
      return (SearchHistoryViewBinding) proxyResult.result;
    }

    // Delegating with a null parent means no parent supplies the root's layout params and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 13952);
    if (proxyResult.isSupported) {
      return (SearchHistoryViewBinding) proxyResult.result;
    }

    // attachToRoot is false, so the inflater returns the layout root, which bind needs, rather
    // than parent.
    View root = inflater.inflate(R.layout.search_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryViewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 13953);
    if (proxyResult.isSupported) {
      return (SearchHistoryViewBinding) proxyResult.result;
    }

    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Three ids are checked in order; a null for clearSearchHistory stops the search there, so
    // tagView and titleTv are never looked up.
    missingId: {
      id = R.id.clearSearchHistory;
      AppCompatImageView clearSearchHistory = rootView.findViewById(id);
      if (clearSearchHistory == null) {
        break missingId;
      }

      id = R.id.tagView;
      TagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SearchHistoryViewBinding((LinearLayout) rootView, clearSearchHistory, tagView,
          titleTv);
    }
    // Reached after a failed lookup; the message ends with the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
