// Stand-in for the picture selector library's PictureSelectorActivity: a plain activity whose
// c_2(tag) gives the click listener that finishes it. The selection it was opened for hears a
// cancel when it closes, as nothing is picked here.
package com.luck.picture.lib;

import android.app.Activity;
import android.view.View;

import common.picker.library.core.listener.PickCallback;

public class PictureSelectorActivity extends Activity {
    public static PickCallback<?> pending;

    public View.OnClickListener c_2(String tag) {
        return view -> finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PickCallback<?> callback = pending;
        pending = null;
        if (callback != null) {
            callback.onCancel();
        }
    }
}
