// Stand-in for the Gecko SDK's update pipeline step; the pipeline is not run here.
package app.gecko2.interceptor;

import app.pipeline.Interceptor;

public class QueryResultInterceptor implements Interceptor<Object, Object> {
}
