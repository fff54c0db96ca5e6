// Stand-in for the analytics SDK's log server config: the hosts the log config is fetched from,
// those events are reported to, and those a device registers with.
package sdk.stats.core.applog.engine;

public class LogConfig {
    public final String[] configHosts;
    public final String[] reportHosts;
    public final String[] registerHosts;

    public LogConfig(String[] configHosts, String[] reportHosts, String[] registerHosts) {
        this.configHosts = configHosts;
        this.reportHosts = reportHosts;
        this.registerHosts = registerHosts;
    }
}
