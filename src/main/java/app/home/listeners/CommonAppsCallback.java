/*
 * Forwards each a callback for a CommonAppsFragment to its add-common-app view model. It runs the
 * controller's fixed block on that model through ViewModelUtils.runBlockOnViewModel.
 */
package app.home.listeners;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.home.fragment.CommonAppsFragment;
import com.zalvolia.android.ecp.home.fragment.CommonAppsFragment$epoxyController$controller$2$1$1;

import g.a.a.b0;
import g.a.a.j_2;

import kotlin.reflect.KProperty;

import viewmodel.state.ViewModelUtils;

public final class CommonAppsCallback implements b0 {

    public final CommonAppsFragment fragment;

    public CommonAppsCallback(CommonAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(j_2 result) {
        CommonAppsFragment fragment = this.fragment;
        KProperty<Object>[] properties = CommonAppsFragment.delegatedProperties;
        if (PatchProxy.proxy(new Object[]{fragment, result}, null, null, true, 7770).isSupported) {
            return;
        }
        // The result argument is not read, so unless PatchProxy reports the call supported, every
        // call runs the same block on getAddCommonAppViewModel2().
        ViewModelUtils.runBlockOnViewModel(fragment.getAddCommonAppViewModel2(), CommonAppsFragment$epoxyController$controller$2$1$1.INSTANCE);
    }

}
