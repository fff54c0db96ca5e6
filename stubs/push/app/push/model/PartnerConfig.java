// Stand-in for the push SDK's PartnerConfig: what a partner app hands over when it wakes this one.
package app.push.model;

public class PartnerConfig {
    public String deviceId;
    public String aid;
    public String sessionId;
    public String sdkVersionCode;
    public String sdkVersionName;
    public String useComposeData;
    public String composeDataSign;
    public String composeData;
    public String sourceAppPackage;
    public String sourceAppName;
}
