/*
 * Handles a click by logging it and then replacing the content of R.id.fragmentContainer with a
 * new VisitBindingFragment. The container belongs to the activity that hosts the given
 * RecentVisitFragment. The replace goes on the back stack, so Back returns to the fragment that
 * was there before. If the fragment has no activity, no transaction is made and the click only
 * logs.
 */
package app.dalnetia.click;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.dalnetia.impl.fragments.RecentVisitFragment;

public final class MySpaceClickListener implements View.OnClickListener {
    public final RecentVisitFragment fragment;

    public MySpaceClickListener(RecentVisitFragment recentVisitFragment) {
        this.fragment = recentVisitFragment;
    }

    @Override
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{fragment, view}, null, null, true, 5863).isSupported) {
            LogDelegator.INSTANCE.d("RecentFileFragment", "onClickMySpace");
            VisitBindingFragment mySpaceFragment = new VisitBindingFragment();
            FragmentActivity activity = fragment.getActivity();
            FragmentManager manager;
            // getActivity() returns null when the fragment is not attached; the manager and the
            // transaction then stay null and every step below is skipped.
            if (activity == null) {
                manager = null;
            } else {
                manager = activity.getSupportFragmentManager();
            }
            FragmentTransaction transaction;
            if (manager == null) {
                transaction = null;
            } else {
                transaction = manager.beginTransaction();
            }
            if (transaction != null) {
                transaction.replace(R.id.fragmentContainer, mySpaceFragment);
            }
            if (transaction != null) {
                // addToBackStack has to be called before commit so that this transaction is
                // recorded on the back stack.
                transaction.addToBackStack(null);
            }
            if (transaction != null) {
                transaction.commit();
            }
        }
    }
}
