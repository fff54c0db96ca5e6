// Stand-in for the push SDK's LaunchInfo: how a partner app launched this one.
package app.push.model;

public class LaunchInfo {
    public String sourcePackage;
    public String sourceName;
    public String type;
    public String sessionId;
    public String activityName;
}
