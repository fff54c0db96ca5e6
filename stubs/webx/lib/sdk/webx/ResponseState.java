// Stand-in for the webx web container SDK: an extension for containers of type T, registered by
// class on a ResultCallback.Builder and made for each container that the builder's callback sets up.
package lib.sdk.webx;

public abstract class ResponseState<T> extends Extension {
}
