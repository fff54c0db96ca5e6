// Stand-in for the analytics SDK's sender result callback: the log that the legacy sender reports
// back to.
package sdk.stats.core.applog.engine;

import com.ss.android.common.applog.AppLog;

public class ResultCallback {
    public final AppLog appLog;

    public ResultCallback(AppLog appLog) {
        this.appLog = appLog;
    }
}
