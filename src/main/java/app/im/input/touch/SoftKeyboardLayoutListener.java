/*
 * Detects the soft keyboard opening and closing from changes in the window's visible height on
 * each global layout. SoftKeyboardListener.keyboardHeight keeps the last visible-frame height as a
 * baseline. A drop of more than 200px notifies each KeyboardHeightListener of a show and may save
 * the drop as the system keyboard height. A rise of more than 200px notifies each listener of a
 * hide.
 */
package app.im.input.touch;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.data.IMModulePrefs;
import com.zalvolia.android.ecp.im.impl.input.keyboard.SoftKeyboardListener;

public final class SoftKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View rootView;
    public final SoftKeyboardListener listener;

    @Override
    public final void onGlobalLayout() {
        View rootView = this.rootView;
        SoftKeyboardListener listener = this.listener;
        if (!PatchProxy.proxy(new Object[]{rootView, listener}, null, null, true, 10208).isSupported) {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int cur = rect.height();
            int before = listener.keyboardHeight;
            // The first layout only records the baseline and notifies no one.
            if (before == 0) {
                listener.keyboardHeight = cur;
            } else if (before != cur) {
                // A change of more than 200px in visible height is taken as the keyboard showing or hiding.
                int diff = before - cur;
                // For example, with a baseline of 2000 and a visible height of 1200, diff is 800.
                // Every listener gets keyBoardShow(800), 800 is saved, and the baseline becomes
                // 1200.
                if (diff > 200) {
                    for (SoftKeyboardListener.KeyboardHeightListener heightListener : listener.keyboardHeightListeners) {
                        heightListener.keyBoardShow(diff);
                    }
                    // Drops of 2000px or more are still reported to listeners but are not stored
                    // in IMModulePrefs.
                    if (diff < 2000) {
                        IMModulePrefs prefs = IMModulePrefs.INSTANCE;
                        if (!PatchProxy.proxy(new Object[]{new Integer(diff)}, prefs, null, false, 9629).isSupported) {
                            prefs.setSystemKeyboardHeight(diff);
                        }
                    }
                    listener.keyboardHeight = cur;
                    return;
                }
                // Changes of 200px or less in either direction leave the baseline untouched. Small
                // shifts are therefore measured against the old value until one passes the
                // threshold.
                int rise = cur - before;
                if (rise > 200) {
                    for (SoftKeyboardListener.KeyboardHeightListener heightListener : listener.keyboardHeightListeners) {
                        // listener.keyboardHeight still holds the old height here, so this value
                        // equals rise.
                        heightListener.keyBoardHide(cur - listener.keyboardHeight);
                    }
                    listener.keyboardHeight = cur;
                }
            }
        }
    }

    public SoftKeyboardLayoutListener(View view, SoftKeyboardListener softKeyboardListener) {
        this.rootView = view;
        this.listener = softKeyboardListener;
    }
}
