// Stand-in for the Gecko SDK's pipeline step, taking an input and giving an output; the update
// pipeline itself is not run here, so no step is ever called.
package app.pipeline;

public interface Interceptor<I, O> {
}
