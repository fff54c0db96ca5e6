// Stand-in for the webx web container SDK: an extension that attaches parts of its own.
package app.gecko2.response;

public interface ResponseHook {
    interface ProviderAttacher {
        void attachProvider(ResponseState.Provider<?> provider);
    }
}
