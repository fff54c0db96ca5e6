/*
 * Wraps the inflated R.layout.layout_choose_calendar view so callers reach its root, cancel image
 * and RecyclerView through final fields instead of repeated lookups. The one-argument inflate
 * calls the three-argument inflate, which inflates the layout and passes the root to bind; bind
 * then looks up each required view and builds the instance. inflate, inflate and bind each call
 * PatchProxy.proxy first, and return its result unchanged when it reports isSupported.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class ChooseCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  public ChooseCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull ConstraintLayout header, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy reports isSupported, its result replaces the whole method, so the delegation
    // below is skipped.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1286);
    if (patchProxyResult.isSupported) {
      return (ChooseCalendarBinding) patchProxyResult.result;
    }
    // With a null parent and false, the root comes back detached, and its XML layout parameters
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1288);
    if (patchProxyResult.isSupported) {
      return (ChooseCalendarBinding) patchProxyResult.result;
    }
    // The view is inflated unattached and then added by hand. inflate with attachToRoot true would
    // return the parent rather than the new root, and bind needs the root. parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_choose_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCalendarBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1287);
    if (patchProxyResult.isSupported) {
      return (ChooseCalendarBinding) patchProxyResult.result;
    }
    int id;
    // id is set before each lookup, so after a break it names the first missing view. For example,
    // with cancel found but header absent, it holds R.id.header.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ChooseCalendarBinding((ConstraintLayout) rootView, cancel, header, recyclerView);
    }
    // getResourceName returns the full package:type/name form, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
