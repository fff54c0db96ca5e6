/*
 * Observes a boolean LiveData value and shows the fragment's no-network view when the value is
 * false, hiding it when true, unless the patch proxy reports the change as handled.
 */
package app.im.ui.observer;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.ui.fragment.IMFragment;

public final class IMFragmentChangeObserver implements Observer<Boolean> {

    public final IMFragment fragment;

    @Override
    public final void onChanged(Boolean value) {
        // A null would throw when unboxed for the negation.
        if (!PatchProxy.proxy(new Object[]{fragment, value}, null, null, true, 10954).isSupported) {
            fragment.setNoNetworkVisible(!value);
        }
    }

    public IMFragmentChangeObserver(IMFragment fragment) {
        this.fragment = fragment;
    }
}
