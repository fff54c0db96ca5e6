/*
 * Runnable that picks which one of four overlay layouts in CalendarSearchFragment's binding is
 * visible, from the fragment's calendar type and its current search keyword. Each branch sets all
 * four layouts, hiding three and showing one, so no earlier visibility leaks through. Calendar
 * types other than Contact and School leave every layout as it was.
 */
package app.calendar.dialog;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.widget.CalendarSearchFragment;
import com.zalvolia.android.ecp.model.CalendarType;

public final /* synthetic */ class EmptyStateUpdater implements Runnable {
    public final /* synthetic */ CalendarSearchFragment fragment;

    public /* synthetic */ EmptyStateUpdater(CalendarSearchFragment calendarSearchFragment) {
        this.fragment = calendarSearchFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CalendarSearchFragment fragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{fragment}, null, null, true, 3395).isSupported) {
            // calendarType is compared with each enum's getValue(), so the field holds the raw
            // value rather than the enum itself.
            if (fragment.calendarType == CalendarType.Contact.getValue()) {
                String query = fragment.getSearchKeyword();
                // A null keyword fails this test and lands in the else branch, so it is handled
                // like a typed query: an empty string shows searchContactLayout, while null or
                // "ab" shows failSearchLayout.
                if (query != null && query.length() == 0) {
                    fragment.getBinding().emptyLayout.setVisibility(View.INVISIBLE);
                    fragment.getBinding().failSearchLayout.setVisibility(View.INVISIBLE);
                    fragment.getBinding().errorNetworkLayout.setVisibility(View.INVISIBLE);
                    fragment.getBinding().searchContactLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.getBinding().emptyLayout.setVisibility(View.INVISIBLE);
                    fragment.getBinding().searchContactLayout.setVisibility(View.INVISIBLE);
                    fragment.getBinding().errorNetworkLayout.setVisibility(View.INVISIBLE);
                    fragment.getBinding().failSearchLayout.setVisibility(View.VISIBLE);
                }
            } else if (fragment.calendarType == CalendarType.School.getValue()) {
                String query = fragment.getSearchKeyword();
                // For School the empty keyword shows emptyLayout instead of searchContactLayout; a
                // non-empty or null keyword again shows failSearchLayout.
                if (query != null && query.length() == 0) {
                    fragment.getBinding().searchContactLayout.setVisibility(View.INVISIBLE);
                    fragment.getBinding().failSearchLayout.setVisibility(View.INVISIBLE);
                    fragment.getBinding().errorNetworkLayout.setVisibility(View.INVISIBLE);
                    fragment.getBinding().emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.getBinding().emptyLayout.setVisibility(View.INVISIBLE);
                    fragment.getBinding().searchContactLayout.setVisibility(View.INVISIBLE);
                    fragment.getBinding().errorNetworkLayout.setVisibility(View.INVISIBLE);
                    fragment.getBinding().failSearchLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
