// Stand-in for the pthread hook library's PthreadThread: the library swaps it in for Thread to
// size native stacks; here it is a plain Thread.
package com.ss.android.ugc.bytex.pthread.base.proxy;

public class PthreadThread extends Thread {
    public PthreadThread() {
        super();
    }

    public PthreadThread(Runnable runnable) {
        super(runnable);
    }

    public PthreadThread(Runnable runnable, String name) {
        super(runnable, name);
    }

    public PthreadThread(String name) {
        super(name);
    }
}
