/*
 * Click listener that makes the host activity of the class-name fragment handle a back press when
 * its view is tapped.
 */
package app.classmanagement;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.EditClassNameFragment;

public final class EditClassNameBackClickListener implements View.OnClickListener {
    
    public final EditClassNameFragment fragment;

    public EditClassNameBackClickListener(EditClassNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if (PatchProxy.proxy(new Object[]{fragment, it}, null, null, true, 4280).isSupported) {
            return;
        }
        // getActivity returns null while the fragment is not attached. In that case the back press
        // is skipped instead of throwing.
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
