// Stand-in for the Gecko SDK's update pipeline step; the pipeline is not run here.
package app.gecko2.interceptor.primary.download;

import app.pipeline.Interceptor;

public class FetchInterceptor implements Interceptor<Object, Object> {
}
