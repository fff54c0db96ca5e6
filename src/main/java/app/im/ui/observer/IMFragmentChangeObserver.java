package app.im.ui.observer;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.ui.fragment.IMFragment;

public final class IMFragmentChangeObserver implements Observer {

    public final IMFragment fragment;

    @Override
    public final void onChanged(Object booleanValue) {
        // Values are expected to be Booleans; a null would throw when unboxed for the negation.
        Boolean value = (Boolean) booleanValue;
        if (!PatchProxy.proxy(new Object[]{fragment, value}, null, null, true, 10954).isSupported) {
            // The no-network view is shown only when the emitted value is false.
            fragment.setNoNetworkVisible(!value);
        }
    }

    public IMFragmentChangeObserver(IMFragment fragment) {
        this.fragment = fragment;
    }
}
