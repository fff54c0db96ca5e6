// Stand-in for the picture selector library's PictureSelectorActivity: a plain activity whose
// c_2(tag) gives the click listener that finishes it.
package com.luck.picture.lib;

import android.app.Activity;
import android.view.View;

public class PictureSelectorActivity extends Activity {
    public View.OnClickListener c_2(String tag) {
        return view -> finish();
    }
}
