// Stand-in for the router library's intent wrapper: an intent whose url query parameters have
// been copied into its extras.
package com.bytedance.router;

import android.content.Intent;

public class SmartIntent extends Intent {
    public SmartIntent(Intent intent) {
        super(intent);
    }
}
