// Stand-in for the sign-in SDK's token interceptor: this stand-in keeps no token, so each request
// goes on as it is.
package g.x.b.h.o;

import app.rpc.network.intercept.Interceptor;
import com.bytedance.retrofit2.SsResponse;

public class a_2 implements Interceptor {
    @Override
    public SsResponse<?> intercept(Chain chain) throws Exception {
        return chain.proceed(chain.request());
    }
}
