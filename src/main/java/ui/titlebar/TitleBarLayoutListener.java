/*
 * Global layout listener that has the title bar adjust for the status bar on every layout pass of
 * the observed tree, unless the PatchProxy call is supported. A null title bar throws
 * NullPointerException.
 */
package ui.titlebar;

import android.view.ViewTreeObserver;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;

import java.util.Objects;

public final class TitleBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EcpCommonTitleBar titleBar;

    public TitleBarLayoutListener(EcpCommonTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onGlobalLayout() {
        Objects.requireNonNull(titleBar);
        if (!PatchProxy.proxy(new Object[0], titleBar, EcpCommonTitleBar.changeQuickRedirect, false, 15768).isSupported) {
            titleBar.adjustStatusBar();
        }
    }
}
