/*
 * View binding for the calendar settings screen, holding four list items for reminders, default
 * duration and the first day of the week. The one-argument inflate calls the three-argument form
 * with no parent, which inflates the layout and passes the view to bind. bind locates each
 * required child by id and builds the binding. Each static method returns the PatchProxy result
 * instead when that result is supported. A missing view makes bind throw a NullPointerException
 * naming its id.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.list.ListInfoItemLayout;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;

public final class CalendarSettingsBinding implements ViewBinding {
    /**
     * bind casts the view it is given to ConstraintLayout, so a different root type throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

  @NonNull
  public final ListInfoItemLayout itemAllDayReminder;

  @NonNull
  public final ListInfoItemLayout itemDefaultDuration;

  @NonNull
  public final ListInfoItemLayout itemPartTimeReminder;

  @NonNull
  public final ListInfoItemLayout itemWeekFirstDay;

  public CalendarSettingsBinding(@NonNull ConstraintLayout root,
      @NonNull ListInfoItemLayout itemAllDayReminder,
      @NonNull ListInfoItemLayout itemDefaultDuration,
      @NonNull ListInfoItemLayout itemPartTimeReminder,
      @NonNull ListInfoItemLayout itemWeekFirstDay, @NonNull EcpCommonTitleBar titleBar) {
    this.root = root;
    this.itemAllDayReminder = itemAllDayReminder;
    this.itemDefaultDuration = itemDefaultDuration;
    this.itemPartTimeReminder = itemPartTimeReminder;
    this.itemWeekFirstDay = itemWeekFirstDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CalendarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 320);
    if (proxyResult.isSupported) {
      return (CalendarSettingsBinding) proxyResult.result;
    }
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 321);
    if (proxyResult.isSupported) {
      return (CalendarSettingsBinding) proxyResult.result;
    }
    // Inflated without attaching so addView below can attach it; a null parent with attachToParent
    // true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.app_settings_activity_calendar_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSettingsBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 322);
    if (proxyResult.isSupported) {
      return (CalendarSettingsBinding) proxyResult.result;
    }
    // id is reassigned before every lookup so the message after the labeled block names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.itemAllDayReminder;
      ListInfoItemLayout itemAllDayReminder = rootView.findViewById(id);
      if (itemAllDayReminder == null) {
        break missingId;
      }

      id = R.id.itemDefaultDuration;
      ListInfoItemLayout itemDefaultDuration = rootView.findViewById(id);
      if (itemDefaultDuration == null) {
        break missingId;
      }

      id = R.id.itemPartTimeReminder;
      ListInfoItemLayout itemPartTimeReminder = rootView.findViewById(id);
      if (itemPartTimeReminder == null) {
        break missingId;
      }

      // This id is item_week_first_day while the field is itemWeekFirstDay; renaming one does not
      // rename the other, and the lookup must use the layout's id.
      id = R.id.item_week_first_day;
      ListInfoItemLayout itemWeekFirstDay = rootView.findViewById(id);
      if (itemWeekFirstDay == null) {
        break missingId;
      }

      // The title bar is required too, so a layout without titleBar makes bind throw.
      id = R.id.titleBar;
      EcpCommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new CalendarSettingsBinding((ConstraintLayout) rootView, itemAllDayReminder,
          itemDefaultDuration, itemPartTimeReminder, itemWeekFirstDay, titleBar);
    }
    // The numeric id is turned into its resource name for the message, so a missing
    // itemDefaultDuration is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
