/*
 * Shared, stateless RequestParams instance for requests that carry no parameters.
 */
package im.client;

import app.im.core.listener.RequestParams;

public final class EmptyParams implements RequestParams {
    public static final EmptyParams INSTANCE = new EmptyParams();
}
