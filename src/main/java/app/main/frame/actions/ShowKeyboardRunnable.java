/*
 * Runnable that opens the soft keyboard for the held edit text when run, taking the context it
 * needs from that view.
 */
package app.main.frame.actions;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.bytedance.hotfix.PatchProxy;

import app.statusbar.KeyboardUtils;

public final class ShowKeyboardRunnable implements Runnable {

    /**
     * The view is held strongly until the runnable runs or is dropped.
     */
    public final AppCompatEditText editText;

    public ShowKeyboardRunnable(AppCompatEditText appCompatEditText) {
        this.editText = appCompatEditText;
    }

    @Override
    public final void run() {
        EditText editText = this.editText;
        // Skipped when a hotfix patch handles this call.
        if (!PatchProxy.proxy(new Object[]{editText}, null, null, true, 11925).isSupported) {
            KeyboardUtils.showKeyboard(editText.getContext(), editText);
        }
    }
}
