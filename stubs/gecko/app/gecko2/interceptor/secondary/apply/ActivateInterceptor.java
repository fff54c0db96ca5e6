// Stand-in for the Gecko SDK's update pipeline step; the pipeline is not run here.
package app.gecko2.interceptor.secondary.apply;

import app.pipeline.Interceptor;

public class ActivateInterceptor implements Interceptor<Object, Object> {
}
