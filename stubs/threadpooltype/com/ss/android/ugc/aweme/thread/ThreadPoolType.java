// Stand-in for the thread pool library's ThreadPoolType: the kinds of pool the app creates.
package com.ss.android.ugc.aweme.thread;

public enum ThreadPoolType {
    IO, DEFAULT, BACKGROUND, SERIAL, SCHEDULED, FIXED
}
