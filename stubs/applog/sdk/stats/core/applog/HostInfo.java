// Stand-in for the analytics SDK's host app info: what the app tells the log about itself.
package sdk.stats.core.applog;

public interface HostInfo {
    int getVersionCode();
}
