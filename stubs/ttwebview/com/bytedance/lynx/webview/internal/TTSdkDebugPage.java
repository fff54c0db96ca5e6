// Stand-in for the web view SDK's debug page: an empty page (the engine's debug switches are not
// rebuilt).
package com.bytedance.lynx.webview.internal;

import android.content.Context;
import android.widget.FrameLayout;

public class TTSdkDebugPage extends FrameLayout {
    public TTSdkDebugPage(Context context) {
        super(context);
    }
}
