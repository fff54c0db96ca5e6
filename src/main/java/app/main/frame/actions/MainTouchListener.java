/*
 * Touch listener for the main activity that hides the switch-role view on a touch unless its
 * animation is still running. It reports the touch as handled unless a patch supplies a different
 * result.
 */
package app.main.frame.actions;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.main.frame.impl.MainActivity;

import app.animation.AnimatorBuilder;

public final class MainTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public MainTouchListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MainActivity activity = this.activity;
        boolean handled = true;
        // A hotfix patch may supply the result instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, view, motionEvent}, null, null, true, 12021);
        if (result.isSupported) {
            handled = (Boolean) result.result;
        } else {
            AnimatorBuilder.AnimatorController animation = activity.getSwitchRoleTask();
            // A null controller means no animation exists, so the view is hidden at once. A
            // running animation leaves the visibility unchanged.
            if (animation == null || !animation.isRunning()) {
                activity.setSwitchRoleVisible(false);
            }
        }
        return handled;
    }
}
