/*
 * Ties the detail screen's toolbar look to how far its app bar has collapsed. Each offset change
 * becomes a fraction capped at the fragment's scrollFactor. Past half that cap the back and
 * setting icons switch to black, and at or below it they switch to white. The toolbar's shared
 * white background fades in with alpha proportional to the fraction. Views are found through the
 * fragment's root view on every call, so nothing changes while the fragment has no view.
 */
package app.classmanagement;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailFragment;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.Unit;

public final class ClassDetailOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final ClassManagementDetailFragment fragment;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (!PatchProxy.proxy(new Object[]{this.fragment, appBarLayout, new Integer(i)}, null, null, true, 3800).isSupported) {
            // AppBarLayout reports zero or negative offsets as it collapses, so the absolute value
            // is the distance scrolled.
            int abs = Math.abs(i);
            float f = this.fragment.scrollFactor;
            // The fraction is distance divided by topOffset, capped at scrollFactor; with
            // topOffset 200 and scrollFactor 1, an offset of -150 gives 0.75 and -300 gives 1.
            float min = Math.min(f, abs / this.fragment.topOffset);
            LogDelegator logDelegator = LogDelegator.INSTANCE;
            logDelegator.i("ClassManagementDetailFragment", "offsetChangedListener : " + i + ' ' + min);
            // The threshold is half the cap, so with scrollFactor 1 the icons turn black once the
            // fraction passes 0.5, and exactly 0.5 stays white.
            if (min > f / 2) {
                View rootView = this.fragment.getView();
                AppCompatImageView appCompatImageView = (AppCompatImageView) (rootView == null ? null : rootView.findViewById(R.id.ivBack));
                if (appCompatImageView != null) {
                    appCompatImageView.setImageResource(R.drawable.ecp_class_management_impl_ic_class_management_detail_back_black);
                }
                View rootView2 = this.fragment.getView();
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) (rootView2 == null ? null : rootView2.findViewById(R.id.ivSetting));
                if (appCompatImageView2 != null) {
                    appCompatImageView2.setImageResource(R.drawable.ecp_class_management_impl_ic_class_management_detail_setting_black);
                }
            } else {
                View rootView3 = this.fragment.getView();
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) (rootView3 == null ? null : rootView3.findViewById(R.id.ivBack));
                if (appCompatImageView3 != null) {
                    appCompatImageView3.setImageResource(R.drawable.ecp_class_management_impl_ic_class_management_detail_back_white);
                }
                View rootView4 = this.fragment.getView();
                AppCompatImageView appCompatImageView4 = (AppCompatImageView) (rootView4 == null ? null : rootView4.findViewById(R.id.ivSetting));
                if (appCompatImageView4 != null) {
                    appCompatImageView4.setImageResource(R.drawable.ecp_class_management_impl_ic_class_management_detail_setting_white);
                }
            }
            View rootView5 = this.fragment.getView();
            FrameLayout frameLayout = (FrameLayout) (rootView5 == null ? null : rootView5.findViewById(R.id.toolbar));
            if (frameLayout != null) {
                ColorDrawable colorDrawable = this.fragment.whiteBackground;
                // With a fraction of 0.75 the alpha is (int) 191.25 = 191. The fragment's single
                // ColorDrawable is changed in place on each call, so it always carries the alpha
                // of the latest offset.
                colorDrawable.setAlpha((int) (min * 255));
                Unit unit = Unit.INSTANCE;
                frameLayout.setBackground(colorDrawable);
            }
        }
    }

    public ClassDetailOffsetChangedListener(ClassManagementDetailFragment classManagementDetailFragment) {
        this.fragment = classManagementDetailFragment;
    }
}
