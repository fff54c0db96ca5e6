// Stand-in for the router library's route builder: collects extras, flags and the transition,
// then opens the target activity the route table names (see SmartRouter).
package com.bytedance.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.bytedance.router.listener.error.ErrorType;

import java.io.Serializable;
import java.util.ArrayList;

public class RouteBuilder {
    private final Context context;
    private final String url;
    private final Bundle extras = new Bundle();
    private int flags;
    private int enterAnim = -1;
    private int exitAnim = -1;

    RouteBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public RouteBuilder withParam(String key, String value) { extras.putString(key, value); return this; }
    public RouteBuilder withParam(String key, boolean value) { extras.putBoolean(key, value); return this; }
    public RouteBuilder withParam(String key, int value) { extras.putInt(key, value); return this; }
    public RouteBuilder withParam(String key, long value) { extras.putLong(key, value); return this; }
    public RouteBuilder withParam(String key, float value) { extras.putFloat(key, value); return this; }
    public RouteBuilder withParam(String key, double value) { extras.putDouble(key, value); return this; }
    public RouteBuilder withParam(String key, Parcelable value) { extras.putParcelable(key, value); return this; }
    public RouteBuilder withParam(String key, Serializable value) { extras.putSerializable(key, value); return this; }
    public RouteBuilder withParam(String key, Bundle value) { extras.putBundle(key, value); return this; }
    public RouteBuilder withParam(Bundle values) { extras.putAll(values); return this; }

    public RouteBuilder withParamParcelableList(String key, ArrayList<? extends Parcelable> value) {
        extras.putParcelableArrayList(key, value);
        return this;
    }

    public RouteBuilder withAnimation(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public RouteBuilder addFlags(int flags) {
        this.flags |= flags;
        return this;
    }

    /**
     * The intent for the route's target, or null (after telling the error listener) when the route
     * table has no such route. The target is named by class, as the table names it; it is loaded
     * only when the intent is started.
     */
    public Intent buildIntent() {
        String target = SmartRouter.findTarget(url);
        if (target == null) {
            SmartRouter.reportError(ErrorType.ROUTE_NOT_FOUND, new RouterRequest(url, null), "no route for " + url);
            return null;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), target);
        Uri data = Uri.parse(url);
        if (data.isHierarchical()) {
            for (String name : data.getQueryParameterNames()) {
                intent.putExtra(name, data.getQueryParameter(name));
            }
        }
        intent.putExtras(extras);
        if (flags != 0) {
            intent.addFlags(flags);
        }
        return intent;
    }

    public boolean open() {
        return open(-1);
    }

    public boolean open(int requestCode) {
        Intent intent = buildIntent();
        if (intent == null) {
            return false;
        }
        try {
            start(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            SmartRouter.reportError(ErrorType.OPEN_FAILED, new RouterRequest(url, intent.getComponent().getClassName()), e.getMessage());
            return false;
        }
        return true;
    }

    private void start(Intent intent, int requestCode) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
            if (enterAnim >= 0 && exitAnim >= 0) {
                activity.overridePendingTransition(enterAnim, exitAnim);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
