// Stand-in for the Gecko SDK's listener of one update pipeline step; the pipeline is not run here.
package app.gecko2.listener;

import app.pipeline.listener.InterceptorListener;

public class SecondaryActivateListener implements InterceptorListener {
    public SecondaryActivateListener() {
    }
}
