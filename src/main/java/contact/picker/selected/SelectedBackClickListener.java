/*
 * Makes the back button of the selected-contacts screen act like the system back key by calling
 * onBackPressed on the host activity.
 */
package contact.picker.selected;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.picker.selected.SelectedFragment;

public final class SelectedBackClickListener implements View.OnClickListener {
    public final SelectedFragment fragment;

    public SelectedBackClickListener(SelectedFragment selectedFragment) {
        this.fragment = selectedFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        Fragment fragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{fragment, view}, null, null, true, 7464).isSupported) {
            // getActivity() returns null once the fragment is detached, and in that case the click
            // does nothing.
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
