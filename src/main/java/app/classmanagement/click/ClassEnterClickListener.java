/*
 * Handles a click by asking the class-management service for its instance and opening the class
 * grade screen with the clicked view's context, preferring the enclosing activity when one can be
 * found.
 */
package app.classmanagement.click;

import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi;

import app.animation.UiUtils;

public final class ClassEnterClickListener implements View.OnClickListener {
    /**
     * Holds no state, so one shared instance can serve every view that uses it.
     */
    public static final ClassEnterClickListener INSTANCE = new ClassEnterClickListener();

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, null, true, 5214).isSupported) {
            IClassManagementApi instance = IClassManagementApi.ClassManagementUtils.getInstance();
            if (instance != null) {
                Context context = view.getContext();
                if (context != null) {
                    context = UiUtils.INSTANCE.findActivity(context);
                }
                // Falls back to the view's own context when findActivity finds no activity.
                if (context == null) {
                    context = view.getContext();
                }
                instance.enterClassGrade(context, true);
            }
        }
    }
}
