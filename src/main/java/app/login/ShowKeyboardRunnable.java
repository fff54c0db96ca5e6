/*
 * Runnable holding a PhoneDivideEditText that, when run, asks KeyboardUtils to show the soft
 * keyboard for that view, using the view's own context.
 */
package app.login;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.login.view.PhoneDivideEditText;

import app.statusbar.KeyboardUtils;

public final class ShowKeyboardRunnable implements Runnable {
  public final PhoneDivideEditText editText;

  public ShowKeyboardRunnable(PhoneDivideEditText editText) {
    this.editText = editText;
  }

  @Override
  public final void run() {
    PhoneDivideEditText ed = this.editText;
    // A supported proxy result skips showing the keyboard.
    if(PatchProxy.proxy(new Object[]{ed}, null, null, true, 11649).isSupported) {
      return;
    }
    KeyboardUtils.showKeyboard(ed.getContext(), ed);
  }
}
