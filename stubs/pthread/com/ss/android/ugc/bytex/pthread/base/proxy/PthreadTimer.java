// Stand-in for the thread optimizer's Timer proxy: a plain java.util.Timer.
package com.ss.android.ugc.bytex.pthread.base.proxy;

import java.util.Timer;

public class PthreadTimer extends Timer {
}
