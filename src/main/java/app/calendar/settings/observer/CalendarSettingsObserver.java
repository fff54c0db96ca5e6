/*
 * Lifecycle observer that mirrors a loading state onto a settings activity's shared loading
 * dialog. A loading value makes the activity create its dialog on first use, then hands that
 * dialog to a LoadingDialogShowAction built from the same state. A non-loading value only hides
 * the dialog, so the same instance stays on the activity and is reused by the next loading value.
 */
package app.calendar.settings.observer;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.app.settings.impl.ui.calendar.CalendarSettingsActivity;
import com.zalvolia.android.ecp.app.settings.impl.ui.calendar.LoadingDialogShowAction;

import app.dialog.LoadingDialog;
import calendar.settings.viewmodel.LoadingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CalendarSettingsObserver implements Observer {

  public final CalendarSettingsActivity activity;

  public CalendarSettingsObserver(CalendarSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object o) {
    CalendarSettingsActivity activity = this.activity;
    // The value must be a LoadingState; any other type throws ClassCastException here.
    LoadingState state = (LoadingState) o;
    if (!PatchProxy.proxy(new Object[]{activity, state}, null, null, true, 365).isSupported) {
      if (state.isLoading) {
        Function1<LoadingDialog, Unit> function = new LoadingDialogShowAction(state);
        if (!PatchProxy.proxy(new Object[]{function}, activity, null, false, 363).isSupported) {
          // Create the loading dialog lazily, then let the callback update it
          if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingDialog(activity);
          }
          LoadingDialog loadingDialog = activity.loadingDialog;
          if (loadingDialog != null) {
            function.invoke(loadingDialog);
          }
        }
      } else {
        // Until a loading value has arrived, the field is still null, so a first non-loading value
        // does nothing.
        Dialog loadingDialog = activity.loadingDialog;
        if (loadingDialog != null) {
          loadingDialog.hide();
        }
      }
    }
  }

}
