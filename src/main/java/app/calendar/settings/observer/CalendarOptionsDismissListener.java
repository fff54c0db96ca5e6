/*
 * Click handler that closes the calendar options dialog it was built with, by dismissing it
 * through its bottom sheet fragment base type.
 */
package app.calendar.settings.observer;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.app.settings.impl.ui.calendar.CalendarOptionsDialogFragment;
import com.zalvolia.android.ecp.ui.dialog.RoundTopBottomSheetDialogFragment;

/***
 * 关闭数据选置弹窗监听
 */
public final class CalendarOptionsDismissListener implements View.OnClickListener {

  public final CalendarOptionsDialogFragment dialog;

  public CalendarOptionsDismissListener(final CalendarOptionsDialogFragment dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View it) {
    RoundTopBottomSheetDialogFragment fragment = dialog;
    // When the proxy reports isSupported, the dismissal is skipped. dismissAllowingStateLoss lets
    // the close still work after the host has saved its state, where a plain dismiss would throw
    // IllegalStateException.
    if (!PatchProxy.proxy(new Object[]{fragment, it}, null, null, true, 350).isSupported) {
      fragment.dismissAllowingStateLoss();
    }
  }
}
