/*
 * Wraps the views of the color dialog layout, built either by inflating that layout or by binding
 * a view tree the caller already has. Both inflate overloads end in bind, which looks up each
 * required child by id and throws if one is absent. Every static method first hands its arguments
 * to PatchProxy.proxy. When that result reports isSupported, the method returns it instead of
 * running its own body.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class CalendarColorDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final RecyclerView colorRecyclerView;

  /**
   * The text view argument is found and required by bind but gets no field, so callers can reach
   * only the root, back image and recycler view.
   */
  public CalendarColorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatImageView backImage,
      @NonNull RecyclerView colorRecyclerView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.colorRecyclerView = colorRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1270);
    if (proxyResult.isSupported) {
        return (CalendarColorDialogBinding)  proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarColorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, for PatchProxy's argument array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1268);
    if (proxyResult.isSupported) {
        return (CalendarColorDialogBinding)  proxyResult.result;
    }
    // The inflater is never asked to attach, since it would then return parent instead of the
    // inflated root. addView below does the attaching and throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_calendar_color_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarColorDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1269);
    if (proxyResult.isSupported) {
        return (CalendarColorDialogBinding)  proxyResult.result;
    }
    int id;
    // id is set before each lookup, so after a break it names the first view missing in this
    // order.
    missingId: {
      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = rootView.findViewById(id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.back_image;
      AppCompatImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.color_rv;
      RecyclerView colorRecyclerView = rootView.findViewById(id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      return new CalendarColorDialogBinding((ConstraintLayout) rootView, appCompatTextView3,
          backImage, colorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
