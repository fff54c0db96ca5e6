// Stand-in for the push SDK's PushBaseConfig: the app's identity the push service is told.
package lib.sdk.push;

public class PushBaseConfig {
    public int aid;
    public String appName;
    public String channel;
    public String versionName;
    public int updateVersionCode;
    public int versionCode;
}
