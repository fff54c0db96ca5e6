// Stand-in for the push SDK's SswoActivity: the push process's one-pixel activity; never shown on this host.
package com.ss.android.message.sswo;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class SswoActivity extends Activity {
    /** The one shown, if any. */
    public static WeakReference<SswoActivity> a;
}
