package net.belviria;

import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.zalvolia.android.ecp.im.impl.http.IMHttpApi;

import g.e.g0.c0.d_2;
import g.e.g0.f0.e_2;
import g.e.s.a.c.e.o.a_2;
import g.e.s.a.c.e.o.b;
import g.e.s.a.c.g.d0;

import java.util.LinkedHashMap;

/**
 * Posts request.b and request.c to request.a at most twice and hands the outcome to d0.a.
 */
public final class RetryPostTask implements Runnable {
    public final a_2 callback;
    public final b request;

    public RetryPostTask(b request, a_2 callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            IMHttpApi iMHttpApi;
            b request = this.request;
            a_2 callback = this.callback;
            if (!PatchProxy.proxy(new Object[]{request, callback}, null, null, true, 9918).isSupported) {
                // At most two tries. If the first fails, the task sleeps 500 ms and retries. If
                // the second fails, the error callback is posted once and the task stops.
                int i = 0;
                while (true) {
                    int attempt = i + 1;
                    e_2 body = new e_2(request.b, request.c);
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    Pair<String, String> parseUrl = UrlUtils.parseUrl(request.a, linkedHashMap);
                    // An unparseable URL ends the task without any callback.
                    if (parseUrl == null) {
                        return;
                    }
                    iMHttpApi = (IMHttpApi) RetrofitUtils.g((String) parseUrl.first, IMHttpApi.class);
                    try {
                        // The request runs inline on this thread. On success a ResponseTask is
                        // posted and no retry follows.
                        d_2 raw = iMHttpApi.postBody((String) parseUrl.second, body, linkedHashMap).execute().raw();
                        ResponseTask responseTask = new ResponseTask(raw, callback);
                        d0.a.post(responseTask);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (i == 0) {
                            Thread.sleep(500);
                        } else {
                            ErrorCallbackTask errorCallbackTask = new ErrorCallbackTask(callback);
                            d0.a.post(errorCallbackTask);
                        }
                        if (attempt > 1) {
                            return;
                        }
                        i = attempt;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as InterruptedException from the sleep, are rethrown
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
