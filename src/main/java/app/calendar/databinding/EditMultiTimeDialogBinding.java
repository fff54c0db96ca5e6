/*
 * Inflates or binds the multi-time edit dialog layout and returns typed references to its views.
 * Both inflate overloads end in bind, which looks up twelve child views in a fixed order and
 * throws on the first one it cannot find, so any binding it returns has every one of them. Only
 * the root, the switch and the save text are kept as fields, and the root is kept twice. Each
 * static entry first calls PatchProxy.proxy and, when the result is marked supported, returns that
 * result without running its own body.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.calendar.impl.widget.EditFragmentTimeContainer;
import com.kyleduo.switchbutton.SwitchButton;

public final class EditMultiTimeDialogBinding implements ViewBinding {
  /**
   * Holds the same object as contentLayout, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwitchButton swItemSwitch;

  @NonNull
  public final AppCompatTextView timeSavBtn;

  /**
   * Receives every view bind located but assigns only four fields. The other views still have to
   * exist for bind to reach this call.
   */
  public EditMultiTimeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView11, @NonNull AppCompatTextView appCompatTextView15,
      @NonNull ConstraintLayout contentLayout,
      @NonNull EditFragmentTimeContainer editFragmentTimeContainer,
      @NonNull SwitchButton swItemSwitch, @NonNull AppCompatImageView timeCancelBtn,
      @NonNull FrameLayout timePickerContainer, @NonNull AppCompatTextView timeSavBtn,
      @NonNull View view16, @NonNull View view17, @NonNull View view18, @NonNull View view19) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.swItemSwitch = swItemSwitch;
    this.timeSavBtn = timeSavBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMultiTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1304);
    if (proxyResult.isSupported) {
      return (EditMultiTimeDialogBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMultiTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean goes into the argument array as a Byte, 1 for true and 0 for false.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1305);
    if (proxyResult.isSupported) {
      return (EditMultiTimeDialogBinding) proxyResult.result;
    }
    // The parent is passed so the inflater can build layout params for the root, while
    // attachToRoot stays false so that attaching happens only in the step below.
    View root = inflater.inflate(R.layout.layout_edit_multi_time_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMultiTimeDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1306);
    if (proxyResult.isSupported) {
      return (EditMultiTimeDialogBinding) proxyResult.result;
    }
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup lets the break carry the right id. For example, if
      // swItemSwitch is absent, id still equals R.id.swItemSwitch at the break, so the message
      // names it even when later views are also absent.
      id = R.id.appCompatImageView11;
      AppCompatImageView appCompatImageView11 = rootView.findViewById(R.id.appCompatImageView11);
      if (appCompatImageView11 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView15;
      AppCompatTextView appCompatTextView15 = rootView.findViewById(R.id.appCompatTextView15);
      if (appCompatTextView15 == null) {
        break missingId;
      }

      // The root itself serves as contentLayout. This cast runs after the first two lookups, so a
      // root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.editFragmentTimeContainer;
      EditFragmentTimeContainer editFragmentTimeContainer = rootView.findViewById(R.id.editFragmentTimeContainer);
      if (editFragmentTimeContainer == null) {
        break missingId;
      }

      id = R.id.swItemSwitch;
      SwitchButton swItemSwitch = rootView.findViewById(R.id.swItemSwitch);
      if (swItemSwitch == null) {
        break missingId;
      }

      id = R.id.timeCancelBtn;
      AppCompatImageView timeCancelBtn = rootView.findViewById(R.id.timeCancelBtn);
      if (timeCancelBtn == null) {
        break missingId;
      }

      id = R.id.timePickerContainer;
      FrameLayout timePickerContainer = rootView.findViewById(R.id.timePickerContainer);
      if (timePickerContainer == null) {
        break missingId;
      }

      id = R.id.timeSavBtn;
      AppCompatTextView timeSavBtn = rootView.findViewById(R.id.timeSavBtn);
      if (timeSavBtn == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = rootView.findViewById(R.id.view16);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = rootView.findViewById(R.id.view17);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = rootView.findViewById(R.id.view18);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = rootView.findViewById(R.id.view19);
      if (view19 == null) {
        break missingId;
      }

      return new EditMultiTimeDialogBinding(contentLayout, appCompatImageView11,
          appCompatTextView15, contentLayout, editFragmentTimeContainer, swItemSwitch,
          timeCancelBtn, timePickerContainer, timeSavBtn, view16, view17, view18, view19);
    }
    // getResourceName gives the full resource name of the first absent id, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
