// Stand-in for the analytics SDK's log server URLs (obfuscated names: d the send URLs; f the
// defaults, on the log host that AppLog names for its settings). It is the log config (LogConfig)
// that AppLog reads: config hosts the settings URL, report hosts the send URLs, register hosts
// the device register URLs.
package g.x.b.j.e;

import sdk.stats.core.applog.engine.LogConfig;

public class v extends LogConfig {
    private static final String DEFAULT_HOST = "https://log.stats.example/service/2/";
    public static final v f = new v(new String[]{DEFAULT_HOST + "app_log/"}, new String[]{DEFAULT_HOST + "app_log/"},
            new String[]{DEFAULT_HOST + "device_register/"}, DEFAULT_HOST + "app_alert_check/",
            DEFAULT_HOST + "log_settings/", new String[]{DEFAULT_HOST + "app_log/"}, DEFAULT_HOST + "log_settings/",
            null);

    public final String[] d;
    public final String[] realTimeUrls;
    public final String[] registerUrls;
    public final String activateUrl;
    public final String settingsUrl;
    public final String[] successUrls;
    public final String abUrl;
    public final String profileUrl;

    public v(String[] sendUrls, String[] realTimeUrls, String[] registerUrls, String activateUrl,
            String settingsUrl, String[] successUrls, String abUrl, String profileUrl) {
        super(new String[]{settingsUrl}, sendUrls, registerUrls);
        this.d = sendUrls;
        this.realTimeUrls = realTimeUrls;
        this.registerUrls = registerUrls;
        this.activateUrl = activateUrl;
        this.settingsUrl = settingsUrl;
        this.successUrls = successUrls;
        this.abUrl = abUrl;
        this.profileUrl = profileUrl;
    }
}
