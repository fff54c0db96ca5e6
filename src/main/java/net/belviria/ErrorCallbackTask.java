package net.belviria;

import com.bytedance.hotfix.PatchProxy;

import g.e.s.a.c.e.a_2$a;
import g.e.s.a.c.e.o.a_2;

public final class ErrorCallbackTask implements Runnable {
    public final a_2 callback;

    public ErrorCallbackTask(a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        a_2 callback = this.callback;
        // A null callback is skipped. Otherwise it receives a generic "network error" with empty
        // strings and code -1000.
        if (!PatchProxy.proxy(new Object[]{callback}, null, null, true, 9920).isSupported && callback != null) {
            ((a_2$a) callback).a(new RuntimeException("network error"), "", "", -1000);
        }
    }
}
