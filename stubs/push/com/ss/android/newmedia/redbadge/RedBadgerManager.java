// Stand-in for the push SDK's RedBadgerManager: no launcher here shows badges, so the count is only
// kept; applying needs a context.
package com.ss.android.newmedia.redbadge;

import android.content.Context;

public final class RedBadgerManager {
    private static final RedBadgerManager instance = new RedBadgerManager();
    private volatile int count;

    private RedBadgerManager() {
    }

    public static RedBadgerManager inst() {
        return instance;
    }

    public boolean applyCount(Context context, int badgeCount) {
        if (context == null) {
            return false;
        }
        count = badgeCount;
        return true;
    }

    public int getCount() {
        return count;
    }
}
