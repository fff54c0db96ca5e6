package app.calendar.ui.action;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment;

import g.v.a.b.b.a.f_2;
import g.v.a.b.b.c.e_2;

public final class LoadMoreListener implements e_2 {
    public final AddAttendeeFragment fragment;

    public LoadMoreListener(AddAttendeeFragment addAttendeeFragment) {
        this.fragment = addAttendeeFragment;
    }

    @Override
    public final void h(f_2 layout) {
        if (!PatchProxy.proxy(new Object[]{this.fragment, layout}, null, null, true, 2131).isSupported) {
            // Ends load-more straight away with argument 0; nothing is fetched here.
            this.fragment.getBinding().refreshLayout.finishLoadMore(0);
        }
    }
}
