// The analytics SDK stand-in's log engine (what AppLog.n hands out): f whether it records, j the
// page resumed last, k when, and its actions.
package com.ss.android.common.applog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppLogEngine {
    public boolean f = true;
    public AppLog.Page j;
    public long k;
    private final List<AppLog.Action> actions = new CopyOnWriteArrayList<>();

    public void f(AppLog.Action action) {
        actions.add(action);
    }

    public List<AppLog.Action> getActions() {
        return actions;
    }
}
