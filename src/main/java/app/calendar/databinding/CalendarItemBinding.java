/*
 * Wraps one calendar item row layout so its child views are reachable as typed fields. inflate
 * creates the layout and passes its root to bind, and bind can also wrap a root the caller already
 * holds. bind requires all three children and fails on the first absent one. Each static method
 * yields to PatchProxy.proxy whenever that call's result reports isSupported.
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
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.calendar.impl.view.widget.MultiCheckBoxIcon;

public final class CalendarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MultiCheckBoxIcon checkBoxIcon;

  @NonNull
  public final AppCompatImageView itemMoreButton;

  @NonNull
  public final AppCompatTextView itemName;

  public CalendarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiCheckBoxIcon checkBoxIcon, @NonNull AppCompatImageView itemMoreButton,
      @NonNull AppCompatTextView itemName) {
    this.rootView = rootView;
    this.checkBoxIcon = checkBoxIcon;
    this.itemMoreButton = itemMoreButton;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1271);
    if (proxyResult.isSupported) {
        return (CalendarItemBinding)  proxyResult.result;
    }
    // Delegates with a null parent and false, so the root comes back detached and the layout
    // params on its XML root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1272);
    if (proxyResult.isSupported) {
        return (CalendarItemBinding)  proxyResult.result;
    }
    // attachToParent is never given to the inflater itself, because the inflater would then return
    // the parent. The view is added manually just below, so bind always receives this layout's own
    // root.
    View root = inflater.inflate(R.layout.layout_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1273);
    if (proxyResult.isSupported) {
        return (CalendarItemBinding)  proxyResult.result;
    }
    int id;
    // A missing child breaks out of this labeled block to the throw at the end. id was assigned
    // before the lookup, so, for example, a layout without item_more_btn reports that id.
    missingId: {
      id = R.id.check_box_icon;
      MultiCheckBoxIcon checkBoxIcon = rootView.findViewById(id);
      if (checkBoxIcon == null) {
        break missingId;
      }

      id = R.id.item_more_btn;
      AppCompatImageView itemMoreButton = rootView.findViewById(id);
      if (itemMoreButton == null) {
        break missingId;
      }

      id = R.id.item_name;
      AppCompatTextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view tree whose root is another type
      // throws ClassCastException.
      return new CalendarItemBinding((ConstraintLayout) rootView, checkBoxIcon, itemMoreButton,
          itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
