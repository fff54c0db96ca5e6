// Stand-in for the Gecko SDK's listener of one update pipeline step; the pipeline is not run here.
package app.gecko2.listener;

import app.gecko2.GeckoConfig;

import app.pipeline.listener.InterceptorListener;

public class QueryListener implements InterceptorListener {
    public QueryListener(GeckoConfig config) {
    }
}
