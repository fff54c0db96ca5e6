/*
 * Builds a client that maps each pipeline interceptor class to the listeners that react to it. The
 * static factory checks the config and stores its context, then calls the constructor. The
 * constructor creates the cache directory, fills the shared registry through registerHandler, and
 * reports the initialization to the analytics tracker. Primary and secondary download and apply
 * stages are registered under their own interceptor classes. The registry's listener map is
 * guarded by synchronizing on the map itself.
 */
package app.gecko2;

import app.gecko2.listener.FetchListener;
import app.gecko2.listener.MergeListener;
import app.gecko2.listener.PrimaryActivateListener;
import app.gecko2.listener.PrimaryCleanupListener;
import app.gecko2.listener.QueryListener;
import app.gecko2.listener.SaveListener;
import app.gecko2.listener.SecondaryActivateListener;
import app.gecko2.listener.SecondaryCleanupListener;
import app.gecko2.listener.SelectListener;
import app.gecko2.listener.UnpackListener;
import app.gecko2.listener.VerifyListener;
import app.gecko2.registry.ListenerRegistry;
import app.gecko2.util.ContextHolder;
import app.pipeline.Interceptor;
import app.pipeline.listener.CompositeListener;
import app.pipeline.listener.InterceptorListener;
import app.tracking.analytics.AnalyticsTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public final class GeckoClient {
    /**
     * Kept after construction; the constructor reads its cacheDir and its context from it.
     */
    public GeckoConfig config;
    public File cacheDir;
    /**
     * Maps each interceptor class to one CompositeListener that holds every listener registered
     * for that class.
     */
    public ListenerRegistry componentRegistry;

    {
        new ArrayList<>();
        // Instance initializers run before the constructor body, so the registry already exists
        // when the constructor calls registerHandler.
        componentRegistry = new ListenerRegistry();
        new LinkedBlockingQueue<>();
    }

    public GeckoClient(GeckoConfig config) {
        this.config = config;
        cacheDir = config.cacheDir;
        // An existing directory is left as it is; a null cacheDir in the config throws
        // NullPointerException here.
        cacheDir.mkdirs();
        // Each of the two query interceptor classes gets its own QueryListener instance, both
        // built from the same config.
        registerHandler(app.gecko2.interceptor.QueryInterceptor.class, new QueryListener(config));
        registerHandler(app.gecko2.interceptor.QueryResultInterceptor.class, new QueryListener(config));
        // Primary download stage: fetch, verify, save, select and cleanup each get a new listener,
        // and fetch also takes the config's context.
        registerHandler(app.gecko2.interceptor.primary.download.FetchInterceptor.class, new FetchListener(config.context));
        registerHandler(app.gecko2.interceptor.primary.download.VerifyInterceptor.class, new VerifyListener());
        registerHandler(app.gecko2.interceptor.primary.download.SaveInterceptor.class, new SaveListener());
        registerHandler(app.gecko2.interceptor.primary.download.SelectInterceptor.class, new SelectListener());
        registerHandler(app.gecko2.interceptor.primary.download.CleanupInterceptor.class, new PrimaryCleanupListener());
        // Primary apply stage: unpack, merge and activate.
        registerHandler(app.gecko2.interceptor.primary.apply.UnpackInterceptor.class, new UnpackListener(config.context));
        registerHandler(app.gecko2.interceptor.primary.apply.MergeInterceptor.class, new MergeListener());
        registerHandler(app.gecko2.interceptor.primary.apply.ActivateInterceptor.class, new PrimaryActivateListener());
        // Secondary stages use the same listener types as the primary ones, except that cleanup
        // and activate get listeners specific to the secondary flow.
        registerHandler(app.gecko2.interceptor.secondary.download.FetchInterceptor.class, new FetchListener(config.context));
        registerHandler(app.gecko2.interceptor.secondary.download.VerifyInterceptor.class, new VerifyListener());
        registerHandler(app.gecko2.interceptor.secondary.download.SaveInterceptor.class, new SaveListener());
        registerHandler(app.gecko2.interceptor.secondary.download.SelectInterceptor.class, new SelectListener());
        registerHandler(app.gecko2.interceptor.secondary.download.CleanupInterceptor.class, new SecondaryCleanupListener());
        registerHandler(app.gecko2.interceptor.secondary.apply.UnpackInterceptor.class, new UnpackListener(config.context));
        registerHandler(app.gecko2.interceptor.secondary.apply.MergeInterceptor.class, new MergeListener());
        registerHandler(app.gecko2.interceptor.secondary.apply.ActivateInterceptor.class, new SecondaryActivateListener());
        // Runs after every registration, so the client passed to the tracker already has all its
        // handlers.
        AnalyticsTracker.trackClientInit(this, this.config);
    }

    /**
     * Throws IllegalArgumentException for a null config or a null or empty accessKeys before
     * anything is created.
     */
    public static GeckoClient create(GeckoConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("config == null");
        }
        if (config.accessKeys == null || config.accessKeys.isEmpty()) {
            throw new IllegalArgumentException("access key empty");
        }
        // A null context leaves any context already held in ContextHolder in place instead of
        // clearing it.
        if (config.context != null) {
            ContextHolder.context = config.context;
        }
        return new GeckoClient(config);
    }

    /**
     * Adds listener to the composite for cls, and creates that composite the first time cls is
     * registered.
     */
    public void registerHandler(Class<? extends Interceptor<?, ?>> cls, InterceptorListener listener) {
        // Locking the map makes the get, the put and the add one atomic step, so two threads
        // registering a new class cannot create two composites and lose one of them.
        synchronized (componentRegistry.listenerMap) {
            CompositeListener composite = componentRegistry.listenerMap.get(cls);
            if (composite == null) {
                composite = new CompositeListener();
                componentRegistry.listenerMap.put(cls, composite);
            }
            composite.listeners.add(listener);
        }
    }
}
