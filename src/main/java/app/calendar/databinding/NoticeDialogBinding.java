/*
 * Inflates or binds the notice dialog layout and exposes its confirm area and title. Both inflate
 * overloads end in bind, which requires the confirm area, a horizontal divider and the title, and
 * throws an exception naming the first one that is absent. The divider is only checked and is not
 * kept. Each static entry lets PatchProxy.proxy supply the result when it reports the call as
 * supported.
 */
package app.calendar.databinding;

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

public final class NoticeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout confirm;

  @NonNull
  public final TextView title;

  /**
   * rootView1 gets the same root as rootView, and neither it nor horizontalDivider is stored.
   * Removing the divider from the layout still makes bind throw.
   */
  public NoticeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout confirm, @NonNull ConstraintLayout rootView1,
      @NonNull View horizontalDivider, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1315);
    if (proxyResult.isSupported) {
      return (NoticeDialogBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1313);
    if (proxyResult.isSupported) {
      return (NoticeDialogBinding) proxyResult.result;
    }
    // The parent, which may be null, is used only for layout params here. Attaching is left to the
    // check below, which throws a NullPointerException if it is asked to attach to a null parent.
    View root = inflater.inflate(R.layout.layout_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1314);
    if (proxyResult.isSupported) {
      return (NoticeDialogBinding) proxyResult.result;
    }
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.confirm;
      ConstraintLayout confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      // The cast runs only after confirm is found. A root of another type that has a confirm child
      // therefore fails with ClassCastException rather than the missing-view message.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.horizontal_divider;
      View horizontalDivider = rootView.findViewById(R.id.horizontal_divider);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The one cast root is passed twice, as rootView and as rootView1.
      return new NoticeDialogBinding(rootView1, confirm, rootView1,
          horizontalDivider, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
