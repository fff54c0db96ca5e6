/*
 * Runnable that shows the soft keyboard for a given edit text, using the text field's own context.
 * It does nothing when the patch proxy reports support.
 */
package app.classmanagement;

import androidx.appcompat.widget.AppCompatEditText;

import app.statusbar.KeyboardUtils;

import com.bytedance.hotfix.PatchProxy;

public final class ShowKeyboardRunnable implements Runnable {
    
    public final AppCompatEditText editText;

    public ShowKeyboardRunnable(AppCompatEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[]{editText}, null, null, true, 4283).isSupported) {
            return;
        }
        KeyboardUtils.showKeyboard(editText.getContext(), editText);
    }
}
