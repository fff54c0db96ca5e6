// Stand-in for the web view SDK's engine-update callback of TTWebContext: the context it belongs to
// and the md5 of the engine it was made for.
package com.bytedance.lynx.webview.internal;

public class TTWebContext$c {
    public final TTWebContext this$0;
    public final String val$a;

    public TTWebContext$c(TTWebContext context, String md5) {
        this.this$0 = context;
        this.val$a = md5;
    }
}
