/*
 * A Runnable that closes a slide bar's drawer by invoking the close callback the slide bar
 * exposes. If the slide bar has no callback, running it does nothing. The patch proxy is consulted
 * first and can take over the call.
 */
package app.switchrole.dialog;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.main.frame.impl.view.SlideBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlideBarCloseTask implements Runnable {
    public final SlideBarView slideBar;

    @Override // java.lang.Runnable
    public final void run() {
        SlideBarView slideBar = this.slideBar;
        if (!PatchProxy.proxy(new Object[]{slideBar}, null, null, true, 12584).isSupported) {
            // The callback is fetched when the task runs, not when it is built, so a callback set
            // after construction is still used.
            Function0<Unit> closeDrawer = slideBar.getCloseDrawer();
            if (closeDrawer != null) {
                closeDrawer.invoke();
            }
        }
    }

    public SlideBarCloseTask(SlideBarView slideBarView) {
        this.slideBar = slideBarView;
    }
}
