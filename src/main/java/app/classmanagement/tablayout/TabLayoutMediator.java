/*
 * Keeps a CourseTabLayout and a ViewPager2 in step. populate rebuilds one tab per adapter item and
 * selects the tab for the pager's current page, clamped to the last tab; PagerAdapterObserver
 * reruns it on every adapter change. TabSelectedListener moves the pager to a picked tab.
 * PageChangeListener forwards page events to the TabConfigurator and then updates the layout's
 * scroll position and selected tab. Both listeners hold the mediator weakly and share its
 * suppressSelect flag: onPageSelected sets it before selecting a tab, and onTabSelected skips
 * setCurrentItem while it is set, then clears it.
 */
package app.classmanagement.tablayout;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.support.utils.AppUtils;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.classmanagement.impl.widget.tablayout.CourseTabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutMediator
{
    /**
     * Passed to setCurrentItem when a tab is picked, so true makes the pager animate to the page
     * instead of jumping.
     */
    public final boolean smoothScroll;
    public final TabConfigurator tabConfigurator;
    public final ViewPager2 viewPager;
    public final CourseTabLayout tabLayout;
    /**
     * Source of the tab count; while it is null, populate leaves the layout with no tabs.
     */
    public RecyclerView.Adapter<?> adapter;
    public boolean isAttached;
    public RecyclerView.AdapterDataObserver adapterObserver;
    public CourseTabLayout.OnTabSelectedListener tabSelectedListener;
    public PageChangeListener pageChangeListener;
    public AdapterUpdateListener animationListener;
    public TimeInterpolator interpolator;
    public long lastSyncTime;
    /**
     * True means the pending tab selection came from the pager, so onTabSelected must not move the
     * pager again; onTabSelected resets it to false on every call.
     */
    public boolean suppressSelect;

    /**
     * Only stores the four arguments; adapter and the listener fields stay null, so populate
     * yields an empty layout until adapter is set.
     */
    public TabLayoutMediator(final CourseTabLayout tabLayout, final ViewPager2 viewPager2, final boolean smoothScroll, final TabConfigurator tabConfigurator) {
        this.interpolator = com.google.android.material.animation.AnimationUtils.LINEAR_INTERPOLATOR;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
        this.smoothScroll = smoothScroll;
        this.tabConfigurator = tabConfigurator;
    }

    public void populate() {
        // Hotfix hook: an installed patch may replace this method.
        if (PatchProxy.proxy(new Object[0], this, null, false, 5516).isSupported) {
            return;
        }
        // Tabs are rebuilt from scratch on each call, so removed or reordered adapter items never
        // leave stale tabs behind.
        this.tabLayout.removeAllTabs();
        if (this.adapter != null) {
            final int itemCount = this.adapter.getItemCount();
            for (int i = 0; i < itemCount; ++i) {
                final CourseTabLayout.Tab tab = this.tabLayout.newTab();
                // false keeps the new tab unselected; the selection is settled once, after the
                // loop.
                this.tabLayout.addTab(tab, false);
                // configureTab runs after the tab is added; since the layout was emptied first, i
                // equals the tab's index.
                this.tabConfigurator.configureTab(tab, i);
            }
            // Selects the pager's page clamped to the last tab: with 3 items the last index is 2,
            // so a current item of 5 selects tab 2 and a current item of 1 selects tab 1; nothing
            // is selected if that tab already is.
            if (itemCount > 0) {
                final int index = this.tabLayout.getTabCount() - 1;
                final int min = Math.min(this.viewPager.getCurrentItem(), index);
                if (min != this.tabLayout.getSelectedTabPosition()) {
                    this.tabLayout.selectTab(this.tabLayout.getTabAt(min));
                }
            }
        }
    }
    
    public interface AdapterUpdateListener
    {
        void onAnimationStart(int p0, int p1);

        void onAnimationValue(ValueAnimator p0, int p1, int p2);

        void onAnimationEnd(int p0, int p1);
    }

    /**
     * populate calls configureTab once per new tab; PageChangeListener calls the other three
     * before it touches the tab layout, so the configurator always sees a page event first.
     */
    public interface TabConfigurator
    {
        void configureTab(final CourseTabLayout.Tab tab, final int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /**
     * Moves the pager when a tab is picked. If the mediator has been collected, the pager still
     * moves, but without smooth scrolling and without the suppressSelect check.
     */
    public static class TabSelectedListener implements CourseTabLayout.OnTabSelectedListener
    {
        public final WeakReference<TabLayoutMediator> mediator;
        public final ViewPager2 viewPager;

        public TabSelectedListener(final ViewPager2 viewPager, final TabLayoutMediator tabLayoutMediator) {
            this.viewPager = viewPager;
            this.mediator = new WeakReference<>(tabLayoutMediator);
        }

        @Override
        public void onTabUnselected(final CourseTabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(final CourseTabLayout.Tab tab) {
            if (PatchProxy.proxy(new Object[] { tab }, this, null, false, 5514).isSupported) {
                return;
            }
            final TabLayoutMediator tabLayoutMediator = this.mediator.get();
            int from = this.viewPager.getCurrentItem();
            final int to = tab.position;
            LogDelegator.INSTANCE.i("CourseTabLayoutMediator", AppUtils.concatMixedFour("onTabSelected: ", from, " ", to));
            if (tabLayoutMediator != null) {
                // The jump-distance check is evaluated but its result is not used.
                final PatchProxyResult staticResult = PatchProxy.proxy(new Object[] { tabLayoutMediator, from, to }, null, null, true, 5518);
                if (staticResult.isSupported) {
                    ((Boolean) staticResult.result).booleanValue();
                }
                else {
                    final PatchProxyResult result = PatchProxy.proxy(new Object[] { from, to }, tabLayoutMediator, null, false, 5517);
                    if (result.isSupported) {
                        ((Boolean) result.result).booleanValue();
                    }
                    else {
                        Math.abs(from - to);
                    }
                }
            }
            // For example, a tab picked at position 3 with no suppression calls setCurrentItem(3,
            // smoothScroll); a selection made by onPageSelected leaves the pager where it is.
            if (tabLayoutMediator == null || !tabLayoutMediator.suppressSelect) {
                this.viewPager.setCurrentItem(to, tabLayoutMediator != null && tabLayoutMediator.smoothScroll);
            }
            // Clears the flag that PageChangeListener.onPageSelected sets just before its selectTab call.
            if (tabLayoutMediator != null) {
                tabLayoutMediator.suppressSelect = false;
            }
        }

        @Override
        public void onTabReselected(final CourseTabLayout.Tab tab) {
        }
    }

    /**
     * Inner class bound to its enclosing mediator; every adapter notification, whatever its range,
     * triggers a full populate.
     */
    public class PagerAdapterObserver extends RecyclerView.AdapterDataObserver
    {
        @Override
        public void onChanged() {
            if (PatchProxy.proxy(new Object[0], (Object)this, null, false, 5505).isSupported) {
                return;
            }
            TabLayoutMediator.this.populate();
        }

        /**
         * The range arguments only reach PatchProxy; the rebuild itself ignores them.
         */
        @Override
        public void onItemRangeChanged(final int positionStart, final int itemCount) {
            if (PatchProxy.proxy(new Object[] { positionStart, itemCount }, (Object)this, null, false, 5508).isSupported) {
                return;
            }
            TabLayoutMediator.this.populate();
        }

        @Override
        public void onItemRangeChanged(final int positionStart, final int itemCount, final Object payload) {
            if (PatchProxy.proxy(new Object[] { positionStart, itemCount, payload }, (Object)this, null, false, 5510).isSupported) {
                return;
            }
            TabLayoutMediator.this.populate();
        }

        @Override
        public void onItemRangeInserted(final int positionStart, final int itemCount) {
            if (PatchProxy.proxy(new Object[] { positionStart, itemCount }, (Object)this, null, false, 5509).isSupported) {
                return;
            }
            TabLayoutMediator.this.populate();
        }

        @Override
        public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
            if (PatchProxy.proxy(new Object[] { fromPosition, toPosition, itemCount }, (Object)this, null, false, 5507).isSupported) {
                return;
            }
            TabLayoutMediator.this.populate();
        }

        @Override
        public void onItemRangeRemoved(final int positionStart, final int itemCount) {
            if (PatchProxy.proxy(new Object[] { positionStart, itemCount }, (Object)this, null, false, 5506).isSupported) {
                return;
            }
            TabLayoutMediator.this.populate();
        }
    }

    /**
     * Mediator and layout are held weakly; once either is collected, its part of each callback is
     * skipped. scrollState and previousScrollState hold the last two values passed to onPageScrollStateChanged, both
     * starting at 0.
     */
    public static class PageChangeListener extends ViewPager2.OnPageChangeCallback
    {
        public final WeakReference<TabLayoutMediator> mediatorRef;
        public int scrollState;
        public int previousScrollState;
        public final WeakReference<CourseTabLayout> layoutRef;

        public PageChangeListener(final CourseTabLayout tabLayout, final TabLayoutMediator tabLayoutMediator) {
            this.layoutRef = new WeakReference<>(tabLayout);
            this.mediatorRef = new WeakReference<>(tabLayoutMediator);
            this.previousScrollState = ViewPager2.SCROLL_STATE_IDLE;
            this.scrollState = ViewPager2.SCROLL_STATE_IDLE;
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            if (PatchProxy.proxy(new Object[] { state }, (Object)this, null, false, 5511).isSupported) {
                return;
            }
            final TabLayoutMediator tabLayoutMediator = this.mediatorRef.get();
            if (tabLayoutMediator != null && tabLayoutMediator.tabConfigurator != null) {
                tabLayoutMediator.tabConfigurator.onPageScrollStateChanged(state);
            }
            // The old state must be copied before it is overwritten. After a swipe goes from
            // DRAGGING to SETTLING, scrollState is SETTLING and previousScrollState is DRAGGING,
            // the pair that onPageScrolled and onPageSelected test.
            this.previousScrollState = this.scrollState;
            this.scrollState = state;
        }
        
        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            final Object[] patchedArgument = { position, positionOffset, positionOffsetPixels };
            if (PatchProxy.proxy(patchedArgument, (Object)this, null, false, 5512).isSupported) {
                return;
            }
            final TabLayoutMediator tabLayoutMediator = this.mediatorRef.get();
            if (tabLayoutMediator != null && tabLayoutMediator.tabConfigurator != null) {
                tabLayoutMediator.tabConfigurator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
            final CourseTabLayout tabLayout = this.layoutRef.get();
            if (tabLayout != null) {
                // updateSelectedText is false only when current is SETTLING and previous is not
                // DRAGGING. updateIndicator is false only when current is SETTLING and previous is
                // IDLE. IDLE then SETTLING gives false, false; DRAGGING then SETTLING gives true,
                // true; current IDLE gives true, true.
                final boolean updateSelectedText = this.scrollState != ViewPager2.SCROLL_STATE_SETTLING
                        || this.previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
                final boolean updateIndicator = this.scrollState != ViewPager2.SCROLL_STATE_SETTLING
                        || this.previousScrollState != ViewPager2.SCROLL_STATE_IDLE;
                final LogDelegator instance = LogDelegator.INSTANCE;
                final String tag = "CourseTabLayoutMediator";
                final StringBuilder sb = new StringBuilder();
                final String value = String.valueOf(position);
                final StringBuilder append = sb.append("onPageScrolled: ").append(value).append(" , ");
                final String appended = append.append(positionOffset).append(" , ").append(updateSelectedText).
                        append(" , ").append(updateIndicator).toString();
                instance.i(tag, appended);
                // position plus positionOffset places the scroll between pages, for example 1 and
                // 0.5 is halfway from page 1 to page 2; the layout receives this together with the
                // two flags.
                tabLayout.setScrollPosition(position, positionOffset, updateSelectedText, updateIndicator);
            }
        }

        @Override
        public void onPageSelected(final int position) {
            if (PatchProxy.proxy(new Object[] { position }, (Object)this, null, false, 5513).isSupported) {
                return;
            }
            final TabLayoutMediator tabLayoutMediator = this.mediatorRef.get();
            if (tabLayoutMediator != null && tabLayoutMediator.tabConfigurator != null) {
                tabLayoutMediator.tabConfigurator.onPageSelected(position);
            }
            final CourseTabLayout tabLayout = this.layoutRef.get();
            // Skip when the tab is already selected or position is past the last tab, for example a page
            // reported before populate has added its tab.
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                // True when current is IDLE, or when current is SETTLING right after IDLE. DRAGGING
                // then SETTLING gives false.
                final boolean updateIndicator = this.scrollState == ViewPager2.SCROLL_STATE_IDLE
                        || this.scrollState == ViewPager2.SCROLL_STATE_SETTLING && this.previousScrollState == ViewPager2.SCROLL_STATE_IDLE;
                // The flag is set before selectTab, so any onTabSelected call that selectTab
                // causes leaves the pager alone instead of moving it a second time.
                if (tabLayoutMediator != null) {
                    tabLayoutMediator.suppressSelect = true;
                }
                tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
            }
        }
    }
}
