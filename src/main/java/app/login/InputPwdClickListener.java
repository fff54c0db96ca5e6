/*
 * Click listener for InputPwdFragment that hides the soft keyboard through KeyboardUtils, using
 * the fragment's current context.
 */
package app.login;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.login.InputPwdFragment;

import app.statusbar.KeyboardUtils;

public final class InputPwdClickListener implements View.OnClickListener {
  public final InputPwdFragment fragment;

  public InputPwdClickListener(InputPwdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    Fragment  fm = this.fragment;
    // A supported proxy result leaves the keyboard as it is.
    if(PatchProxy.proxy(new Object[]{fm, it}, null, null, true, 11565).isSupported) {
      return;
    }
    KeyboardUtils.hideKeyboard(fm.getContext());
  }
}
