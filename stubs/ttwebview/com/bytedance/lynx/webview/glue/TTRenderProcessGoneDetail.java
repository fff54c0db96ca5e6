// Stand-in for the web view SDK's render-process-gone detail: whether the renderer crashed and its
// priority at exit.
package com.bytedance.lynx.webview.glue;

public class TTRenderProcessGoneDetail {
    public final boolean didCrash;
    public final int rendererPriorityAtExit;

    public TTRenderProcessGoneDetail(boolean didCrash, int rendererPriorityAtExit) {
        this.didCrash = didCrash;
        this.rendererPriorityAtExit = rendererPriorityAtExit;
    }
}
