// Stand-in for TTNet's BaseAppInfo: the app's identity and settings that the Cronet kernel reads.
// There is no Cronet kernel here; the defaults below are what an app that overrides nothing gives.
package network.appinfo;

import com.bytedance.frameworks.baselib.network.http.cronet.ICronetDepend;

import java.util.ArrayList;

public abstract class BaseAppInfo implements ICronetDepend {
    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getChannel();

    public abstract String getManifestVersionCode();

    public abstract String getUpdateVersionCode();

    public abstract String getVersionCode();

    public abstract String getVersionName();

    /** The server device id, null while the device is not registered. */
    public String getDeviceId() {
        return com.ss.android.common.applog.AppLog.getDeviceId();
    }

    public boolean loggerDebug() {
        return false;
    }

    public ArrayList<byte[]> getOpaqueData() {
        return null;
    }

    public String getRegion() {
        return null;
    }

    public String getSysRegion() {
        return null;
    }

    public String getCarrierRegion() {
        return null;
    }

    public String getStoreIdc() {
        return null;
    }

    public String getUUID() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getOpenUdid() {
        return null;
    }

    public void loggerD(String tag, String info) {
    }

    public void sendAppMonitorEvent(String logContent, String logType) {
    }

    public void onRTTOrThroughputEstimatesComputed(int httpRttMs, int transportRttMs, int downstreamThroughputKbps) {
    }

    public String getBypassBOEJSON() {
        return null;
    }

    public String getGetDomainDefaultJSON() {
        return null;
    }

    public String getSsCookieKey() {
        return null;
    }

    public String getAbClient() {
        return null;
    }

    public String getAbFeature() {
        return null;
    }

    public String getAbFlag() {
        return null;
    }

    public String getAbVersion() {
        return null;
    }

    public void setAdapter(ICronetDepend depend) {
    }
}
