/*
 * Key listener for the search field that hides the soft keyboard on Enter or Search without
 * consuming the key event.
 */
package app.notice.listener;

import android.view.KeyEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.notice.impl.NoticeSearchActivity;

import app.statusbar.KeyboardUtils;

public final class SearchKeyListener implements View.OnKeyListener {
    public final NoticeSearchActivity activity;

    public SearchKeyListener(NoticeSearchActivity noticeSearchActivity) {
        this.activity = noticeSearchActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        NoticeSearchActivity noticeSearchActivity = this.activity;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticeSearchActivity, view, Integer.valueOf(keyCode), keyEvent}, null, null, true, 13616);
        if (proxy.isSupported) {
            // When the PatchProxy check reports isSupported, its boxed Boolean decides the return
            // value.
            return ((Boolean) proxy.result).booleanValue();
        }
        // Hides the keyboard when Enter or Search is pressed
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_SEARCH)) {
            // Only ACTION_DOWN counts, so the matching key-up of the same press does not hide the
            // keyboard again.
            return false;
        }
        KeyboardUtils.hideKeyboard(noticeSearchActivity);
        // Returns false here too, so the field and any other handlers still receive the key.
        return false;
    }
}
