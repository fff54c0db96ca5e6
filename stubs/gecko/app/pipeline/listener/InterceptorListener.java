// Stand-in for the Gecko SDK's listener of a pipeline step.
package app.pipeline.listener;

public interface InterceptorListener {
}
