/*
 * Handles the agree button of the launcher's agreement dialog. It records the agreement flag,
 * accepts the privacy policy and triggers the scheduler's post-popup step. It then shows the
 * product page on the first agreement, or the splash/login flow after that, and finally dismisses
 * the dialog.
 */
package app.launcher;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.lego.init.InitScheduler;
import com.bytedance.privacy.toolkit.api.PrivacyControl;
import com.zalvolia.android.ecp.launcher.LauncherActivity;
import com.zalvolia.android.ecp.launcher.store.AgreementSharedPs;
import com.zalvolia.android.ecp.launcher.store.LauncherStore;

import app.dialog.ActionDialog;

public final class LauncherAgreeListener implements
        ActionDialog.ButtonClickListener {
    public final LauncherActivity activity;

    public LauncherAgreeListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(ActionDialog dialog, int which) {
        LauncherActivity launcherActivity = this.activity;
        // A supported proxy result skips everything, including dismissing the dialog.
        if(PatchProxy.proxy(new Object[]{launcherActivity, dialog, new Integer(which)}, null, null, true, 11496).isSupported) {
            return;
        }
        // Consent is recorded before InitScheduler.afterPrivacyPopupWindow is called.
        AgreementSharedPs.INSTANCE.recordAgreeFlag();
        LogDelegator.INSTANCE.d("LauncherActivity", "onAgree");
        PrivacyControl.getInstance(launcherActivity).agreePrivacyPolicy(true);
        InitScheduler.afterPrivacyPopupWindow();
        // The product page appears once; setting the flag after showing it sends later agreements
        // to showSplashOrLogin.
        if (!LauncherStore.INSTANCE.getProductShow()) {
            LogDelegator.INSTANCE.i("LauncherActivity", "show product page");
            launcherActivity.showProductPage();
            LauncherStore.INSTANCE.setProductShow(true);
        } else {
            launcherActivity.showSplashOrLogin();
        }
        dialog.dismiss();
    }
}
