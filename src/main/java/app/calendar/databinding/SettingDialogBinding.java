/*
 * Inflates or binds the calendar setting dialog layout and exposes its label, colour swatch,
 * description editor, counter text, colour row and cancel and save texts. Both inflate overloads
 * end in bind, which checks fourteen child views in a fixed order and throws on the first absent
 * id. Eight of these views become fields, and six must exist but are not kept. Several field names
 * differ from the layout ids they are read from, so any renaming has to be done in both places.
 * Each static entry returns the PatchProxy.proxy result when that result is marked supported.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class SettingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from R.id.appCompatTextView10, not from an id called label.
   */
  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final View calendarColor;

  @NonNull
  public final AppCompatEditText describeEdit;

  @NonNull
  public final AppCompatImageView descriptionImage;

  @NonNull
  public final AppCompatTextView numText;

  @NonNull
  public final ConstraintLayout selectColorItem;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView saveButton;

  /**
   * Accepts all fourteen views from bind but stores only eight. appCompatImageView3,
   * appCompatTextView and view3, view4, view5 and view8 are dropped, although bind still requires
   * each of them.
   */
  public SettingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatTextView appCompatTextView,
      @NonNull AppCompatTextView label, @NonNull View calendarColor,
      @NonNull AppCompatEditText describeEdit, @NonNull AppCompatImageView descriptionImage,
      @NonNull AppCompatTextView numText, @NonNull ConstraintLayout selectColorItem,
      @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView saveButton,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view8) {
    this.rootView = rootView;
    this.label = label;
    this.calendarColor = calendarColor;
    this.describeEdit = describeEdit;
    this.descriptionImage = descriptionImage;
    this.numText = numText;
    this.selectColorItem = selectColorItem;
    this.cancelText = cancelText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1322);
    if (proxyResult.isSupported) {
      return (SettingDialogBinding) proxyResult.result;
    }
    // A null parent and false mean the returned root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1324);
    if (proxyResult.isSupported) {
      return (SettingDialogBinding) proxyResult.result;
    }
    // attachToRoot is false here, and attaching happens only in the branch below. That branch
    // throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_setting_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1323);
    if (proxyResult.isSupported) {
      return (SettingDialogBinding) proxyResult.result;
    }
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Order decides the message. If appCompatImageView3 and num_text are both absent, id is
      // still R.id.appCompatImageView3 at the first break, so only that name is reported.
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = rootView.findViewById(R.id.appCompatImageView3);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = rootView.findViewById(R.id.appCompatTextView);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView10;
      AppCompatTextView label = rootView.findViewById(R.id.appCompatTextView10);
      if (label == null) {
        break missingId;
      }

      id = R.id.calendar_color;
      View calendarColor = rootView.findViewById(R.id.calendar_color);
      if (calendarColor == null) {
        break missingId;
      }

      // Field and id names diverge from here on: describeEdit comes from
      // calendar_describe_edit_text, descriptionImage from description_img, cancelText from
      // setting_cancel_text and saveButton from setting_save_btn.
      id = R.id.calendar_describe_edit_text;
      AppCompatEditText describeEdit = rootView.findViewById(R.id.calendar_describe_edit_text);
      if (describeEdit == null) {
        break missingId;
      }

      id = R.id.description_img;
      AppCompatImageView descriptionImage = rootView.findViewById(R.id.description_img);
      if (descriptionImage == null) {
        break missingId;
      }

      id = R.id.num_text;
      AppCompatTextView numText = rootView.findViewById(R.id.num_text);
      if (numText == null) {
        break missingId;
      }

      id = R.id.select_color_item;
      ConstraintLayout selectColorItem = rootView.findViewById(R.id.select_color_item);
      if (selectColorItem == null) {
        break missingId;
      }

      id = R.id.setting_cancel_text;
      AppCompatTextView cancelText = rootView.findViewById(R.id.setting_cancel_text);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.setting_save_btn;
      AppCompatTextView saveButton = rootView.findViewById(R.id.setting_save_btn);
      if (saveButton == null) {
        break missingId;
      }

      // The four views from here to the end are checked for presence only. If any of them is
      // absent, bind still throws, even though no field holds these views.
      id = R.id.view3;
      View view3 = rootView.findViewById(R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(R.id.view4);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(R.id.view5);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(R.id.view8);
      if (view8 == null) {
        break missingId;
      }

      // The root is cast after all fourteen lookups, so a root that is not a ConstraintLayout
      // passes them and then throws ClassCastException here.
      return new SettingDialogBinding((ConstraintLayout) rootView, appCompatImageView3,
          appCompatTextView, label, calendarColor, describeEdit, descriptionImage, numText,
          selectColorItem, cancelText, saveButton, view3, view4, view5, view8);
    }
    // This resolves only the id recorded at the break, in package:type/entry form. It is reached
    // only when some lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
