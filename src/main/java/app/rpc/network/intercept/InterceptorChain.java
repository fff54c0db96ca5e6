/*
 * Each proceed builds a new chain one step further along the same list and passes it to the
 * current interceptor, which may pass a replaced request on by calling proceed in turn. Past the
 * last interceptor, Network.send gets the request; an interceptor that returns without calling
 * proceed ends the call with its own response.
 */
package app.rpc.network.intercept;

import app.rpc.network.client.HttpRequest;
import com.bytedance.retrofit2.SsResponse;

import java.util.List;

/**
 * Runs the interceptors in order; after the last one the request goes to the network.
 */
public class InterceptorChain implements Interceptor.Chain {
    public interface Network {
        SsResponse<?> send(HttpRequest request) throws Exception;
    }

    public final HttpRequest request;
    private final List<Interceptor> interceptors;
    private final int index;
    private final Network network;

    public InterceptorChain(List<Interceptor> interceptors, int index, HttpRequest request, Network network) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.network = network;
    }

    @Override
    public HttpRequest request() {
        return request;
    }

    @Override
    public SsResponse<?> proceed(HttpRequest request) throws Exception {
        // With an empty list, index 0 already meets this check and the request goes straight to
        // send.
        if (index >= interceptors.size()) {
            return network.send(request);
        }
        // The new chain's request() returns the request given here, not the one this chain was
        // built with.
        return interceptors.get(index).intercept(new InterceptorChain(interceptors, index + 1, request, network));
    }
}
