// Stand-in for the analytics SDK's log server URLs (obfuscated names: d the send URLs; f the
// defaults, which name no server: there is none here).
package g.x.b.j.e;

public class v {
    public static final v f = new v(new String[0], new String[0], new String[0], null, null, new String[0], null, null);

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
