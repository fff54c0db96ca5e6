/*
 * Binds R.layout.layout_delete_dialog_fragment and exposes its cancel and confirm containers and
 * its two text views as final fields. Either inflate overload reaches bind, which resolves seven
 * ids in order and throws a NullPointerException naming the first one missing. Each static entry
 * first asks PatchProxy.proxy and returns its result instead when isSupported is set.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class DeleteDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * In this layout cancel is a ConstraintLayout, while ChooseCalendarBinding binds the same
   * R.id.cancel as an ImageView. The type depends on which layout is bound.
   */
  @NonNull
  public final ConstraintLayout cancel;

  @NonNull
  public final ConstraintLayout confirm;

  /**
   * quitTitle and title are separate lookups of R.id.quit_title and R.id.title. Both must be
   * TextView or a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final TextView quitTitle;

  @NonNull
  public final TextView title;

  public DeleteDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cancel,
      @NonNull ConstraintLayout confirm, @NonNull View horizontalDivider,
      @NonNull TextView quitTitle, @NonNull TextView title, @NonNull LinearLayout titleLayout,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.quitTitle = quitTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result replaces this method, and the null-parent delegation does not run.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1300);
    if (patchProxyResult.isSupported) {
      return (DeleteDialogBinding) patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1299);
    if (patchProxyResult.isSupported) {
      return (DeleteDialogBinding) patchProxyResult.result;
    }
    // The view is inflated detached so bind receives the new root rather than parent. Attaching
    // afterward requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_delete_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1298);
    if (patchProxyResult.isSupported) {
      return (DeleteDialogBinding) patchProxyResult.result;
    }
    int id;
    // id is reassigned before each lookup. If cancel and confirm exist but horizontal_divider does
    // not, the message names horizontal_divider.
    missingId: {
      id = R.id.cancel;
      ConstraintLayout cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      ConstraintLayout confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      // The horizontal and vertical dividers are looked up as plain View, so any view type works,
      // but both must be present.
      View horizontalDivider = rootView.findViewById(R.id.horizontal_divider);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.quit_title;
      TextView quitTitle = rootView.findViewById(R.id.quit_title);
      if (quitTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // title_layout must be a LinearLayout or subclass; a view of another type under that id
      // makes bind throw ClassCastException.
      LinearLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = rootView.findViewById(R.id.vertical_divider);
      if (verticalDivider == null) {
        break missingId;
      }

      // cancel and confirm share a type, as do quitTitle and title, so swapping either pair in
      // this call compiles but wires the wrong views.
      return new DeleteDialogBinding((ConstraintLayout) rootView, cancel, confirm, horizontalDivider,
          quitTitle, title, titleLayout, verticalDivider);
    }
    // This runs only after a break, so the resource name always matches the lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
