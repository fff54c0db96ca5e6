/*
 * Key listener that hides the soft keyboard for the dialog's activity when Enter or Search is
 * pressed down.
 */
package app.calendar.dialog;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.statusbar.KeyboardUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

public final /* synthetic */ class SearchKeyListener implements View.OnKeyListener {
    public final /* synthetic */ CreateCalendarDialogFragment fragment;

    public /* synthetic */ SearchKeyListener(CreateCalendarDialogFragment createCalendarDialogFragment) {
        this.fragment = createCalendarDialogFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        Fragment fragment = this.fragment;
        boolean handled = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, view, new Integer(keyCode), keyEvent}, null, null, true, 3434);
        if (result.isSupported) {
            // Only a PatchProxy result can make the return value true; it is unboxed from Boolean.
            handled = (Boolean) result.result;
        } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)) {
            // Key-up events and other keys do nothing, and false is returned here too, so the
            // event is not consumed and still reaches the view's own handling.
            KeyboardUtils.hideKeyboard(fragment.getActivity());
        }
        return handled;
    }
}
