// Stand-in for the push SDK's BasePushConfiguration: what the app hands the SDK at init, its
// settings, long connection and the callbacks for shown and clicked messages.
package lib.sdk.push.config;

import android.app.Application;

import com.bytedance.push.frontier.FrontierStrategy;

import java.util.List;

import lib.base.common.push.PushLifeAdapter;
import lib.sdk.push.callback.PushClickListener;
import lib.sdk.push.callback.PushMsgShowInterceptor;
import lib.sdk.push.frontier.service.FrontierService;

public abstract class BasePushConfiguration {
    private final Application application;

    public BasePushConfiguration(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public abstract PushConfiguration getBDPushBaseConfiguration();

    public abstract FrontierService getFrontierService();

    public abstract FrontierStrategy getFrontierMode();

    public abstract PushClickListener getOnPushClickListener();

    public abstract List<PushLifeAdapter> getPushLifeAdapters();

    public abstract String getSessionId();

    public abstract PushMsgShowInterceptor getPushMsgShowInterceptor();
}
