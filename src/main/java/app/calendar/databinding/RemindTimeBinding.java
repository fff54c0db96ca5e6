/*
 * Inflates or binds the reminder-time layout and exposes its back text, finish text and time
 * container. Both inflate overloads end in bind, which looks up those three children in order and
 * throws an exception naming the first absent id. Unlike the other dialogs' bindings, it keeps
 * every view it looks up as a field. Each static entry gives PatchProxy.proxy the first chance to
 * supply the result and returns it when it is marked supported.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class RemindTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView remindBack;

  @NonNull
  public final AppCompatTextView remindFinish;

  @NonNull
  public final LinearLayout remindTimeLayout;

  /**
   * Every view found by bind is stored here, so no lookup serves only as a presence check.
   */
  public RemindTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView remindBack,
      @NonNull AppCompatTextView remindFinish, @NonNull LinearLayout remindTimeLayout) {
    this.rootView = rootView;
    this.remindBack = remindBack;
    this.remindFinish = remindFinish;
    this.remindTimeLayout = remindTimeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindTimeBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1320);
    if (proxyResult.isSupported) {
      return (RemindTimeBinding) proxyResult.result;
    }
    // Passes a null parent and false, which skips the addView branch in the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1319);
    if (proxyResult.isSupported) {
      return (RemindTimeBinding) proxyResult.result;
    }
    // attachToRoot is always false, so attaching happens only through the explicit branch below.
    // That branch throws a NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_remind_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindTimeBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1321);
    if (proxyResult.isSupported) {
      return (RemindTimeBinding) proxyResult.result;
    }
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order. For example, a layout lacking both remind_finish and
      // remind_time_layout reports remind_finish, because the break happens there first.
      id = R.id.remind_back;
      TextView remindBack = rootView.findViewById(R.id.remind_back);
      if (remindBack == null) {
        break missingId;
      }

      id = R.id.remind_finish;
      AppCompatTextView remindFinish = rootView.findViewById(R.id.remind_finish);
      if (remindFinish == null) {
        break missingId;
      }

      id = R.id.remind_time_layout;
      LinearLayout remindTimeLayout = rootView.findViewById(R.id.remind_time_layout);
      if (remindTimeLayout == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new RemindTimeBinding((ConstraintLayout) rootView, remindBack, remindFinish,
          remindTimeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
