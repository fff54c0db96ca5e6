// Stand-in for the router library. Routes ("//phone_input", "ecp://app_home?x=1") are looked up in
// the app's generated route table (com.bytedance.router.generator.mapping.SmartrouterMapping$$app)
// and opened as intents for the target activity; query parameters become string extras. A route
// missing from the table, or whose target can't be started, goes to the error listener.
package com.bytedance.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.bytedance.router.listener.RouterErrorListener;
import com.bytedance.router.listener.error.ErrorType;
import com.bytedance.router.listener.error.SmartRouterException;

import java.util.HashMap;
import java.util.Map;

public final class SmartRouter {
    static final String TAG = "SmartRouter";
    private static final String MAPPING = "com.bytedance.router.generator.mapping.SmartrouterMapping$$app";
    private static final Map<String, String> routes = new HashMap<>();
    private static String scheme = "";
    private static Context appContext;
    private static RouterErrorListener errorListener;

    private SmartRouter() {
    }

    public static void configRouter(String scheme) {
        SmartRouter.scheme = scheme;
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        loadRoutes();
    }

    public static void setOnErrorListener(RouterErrorListener listener) {
        errorListener = listener;
    }

    public static RouterErrorListener getErrorListener() {
        return errorListener;
    }

    public static RouteBuilder buildRoute(Context context, String url) {
        return new RouteBuilder(context != null ? context : appContext, url);
    }

    public static boolean isSmartIntent(Intent intent) {
        return intent instanceof SmartIntent;
    }

    public static Intent smartIntent(Intent intent) {
        SmartIntent smart = new SmartIntent(intent);
        Uri data = intent.getData();
        if (data != null && data.isHierarchical()) {
            for (String name : data.getQueryParameterNames()) {
                if (!smart.hasExtra(name)) {
                    smart.putExtra(name, data.getQueryParameter(name));
                }
            }
        }
        return smart;
    }

    /** The route key of a url: "//host/path" without the scheme and the query. */
    static String routeKey(String url) {
        String key = url;
        int query = key.indexOf('?');
        if (query >= 0) {
            key = key.substring(0, query);
        }
        int start = key.indexOf("//");
        if (start > 0) {
            key = key.substring(start);
        }
        return key;
    }

    static synchronized String findTarget(String url) {
        if (routes.isEmpty()) {
            loadRoutes();
        }
        return routes.get(routeKey(url));
    }

    private static void loadRoutes() {
        if (!routes.isEmpty()) {
            return;
        }
        try {
            IMappingInitializer mapping = (IMappingInitializer) Class.forName(MAPPING).getDeclaredConstructor().newInstance();
            mapping.init(routes);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "route table missing", e);
        }
    }

    private static boolean reporting;

    /** Tells the error listener; an error raised while the listener handles one is only logged. */
    static void reportError(ErrorType type, RouterRequest request, String message) {
        Log.e(TAG, message);
        if (errorListener != null && !reporting) {
            reporting = true;
            try {
                errorListener.onError(type, request, new SmartRouterException(message));
            } finally {
                reporting = false;
            }
        }
    }

}
