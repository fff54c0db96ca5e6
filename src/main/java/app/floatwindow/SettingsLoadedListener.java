/*
 * Singleton settings callback invoked through method a. Unless PatchProxy reports isSupported, it
 * logs that local settings were loaded and submits NoOpTask to the common EduThreadPool executor.
 */
package app.floatwindow;

import android.util.Log;

import com.bytedance.edu.threadpool.api.EduThreadPool;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.news.common.settings.api.SettingsData;

public final class SettingsLoadedListener implements g.e.b0.a.b.d_2 {
    public static final SettingsLoadedListener INSTANCE = new SettingsLoadedListener();

    @Override
    public final void a(SettingsData data) {
        if (!PatchProxy.proxy(new Object[]{data}, null, null, true, 14386).isSupported) {
            Log.d("SettingsInitTask", "onLocalSettingLoaded");
            EduThreadPool.INSTANCE.common().execute(NoOpTask.INSTANCE);
        }
    }
}
