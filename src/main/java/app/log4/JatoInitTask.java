/*
 * Runnable that initialises Jato with the stored Application, the admin-mode flag from
 * AppConfigDelegate, a NoOpLogger and the EduThreadPool io executor. After init it calls shrinkVM
 * and then initScheduler(0). When PatchProxy reports isSupported, all three calls are skipped.
 */
package app.log4;

import android.app.Application;

import com.bytedance.common.jato.Jato;
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;
import com.bytedance.edu.threadpool.api.EduThreadPool;
import com.bytedance.hotfix.PatchProxy;

public final class JatoInitTask implements Runnable {
    public final Application application;

    public JatoInitTask(Application application) {
        this.application = application;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[]{application}, null, null, true, 14407).isSupported) {
            Jato.init(application, AppConfigDelegate.INSTANCE.isAdminMode(), new NoOpLogger(), EduThreadPool.INSTANCE.io());
            Jato.shrinkVM();
            Jato.initScheduler(0);
        }
    }
}
