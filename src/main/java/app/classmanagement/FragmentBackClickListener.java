/*
 * Click handler that makes the avatar editing fragment act like the system back button by calling
 * its host activity's onBackPressed.
 */
package app.classmanagement;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.EditClassAvatarFragment;

public final class FragmentBackClickListener implements View.OnClickListener {
    public final EditClassAvatarFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment hostFragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{hostFragment, view}, null, null, true, 4216).isSupported) {
            // getActivity returns null once the fragment is detached; in that case the click does
            // nothing.
            ComponentActivity activity = hostFragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    public FragmentBackClickListener(EditClassAvatarFragment editClassAvatarFragment) {
        this.fragment = editClassAvatarFragment;
    }
}
