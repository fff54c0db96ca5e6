// Stand-in for the analytics SDK's named job on its dispatcher: b() starts it. The cached-events
// job hands the log service's cached data on.
package g.x.b.j.e;

import com.ss.android.common.applog.ApplogServiceImpl;

public class c_2 {
    public final d_2 dispatcher;
    public final String name;

    public c_2(d_2 dispatcher, String name) {
        this.dispatcher = dispatcher;
        this.name = name;
    }

    public void b() {
        dispatcher.executor.submit(ApplogServiceImpl::handleCachedData);
    }
}
