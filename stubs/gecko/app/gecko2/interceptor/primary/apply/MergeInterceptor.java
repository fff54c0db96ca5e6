// Stand-in for the Gecko SDK's update pipeline step; the pipeline is not run here.
package app.gecko2.interceptor.primary.apply;

import app.pipeline.Interceptor;

public class MergeInterceptor implements Interceptor<Object, Object> {
}
