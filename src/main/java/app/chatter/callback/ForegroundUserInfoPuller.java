/*
 * A Runnable that logs a foreground pull and then asks the UserManagerImpl given to the
 * constructor to pull app frame info for the BACK_TO_FRONT scene, with a null second argument.
 */
package app.chatter.callback;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.userinfo.PullScene;
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate;
import com.zalvolia.android.ecp.userinfo.UserManagerImpl;

public final class ForegroundUserInfoPuller implements Runnable {
    public final UserManagerImpl userManager;

    @Override
    public void run() {
        UserManagerImpl userManager = this.userManager;
        if (!PatchProxy.proxy(new Object[]{userManager}, null, null, true, 16514).isSupported) {
            LogDelegator.INSTANCE.i("UserManagerImpl", "pull userInfo for onForeground");
            // With no current member info, only the log line is written and no pull is made.
            if (UserInfoDelegate.INSTANCE.currentMemberInfo() != null) {
                userManager.pullAppFrameInfo(PullScene.BACK_TO_FRONT, null);
            }
        }
    }

    public ForegroundUserInfoPuller(UserManagerImpl userManagerImpl) {
        this.userManager = userManagerImpl;
    }
}
