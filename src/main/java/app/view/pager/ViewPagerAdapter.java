/*
 * Three-page PagerAdapter that hands the ViewPager PageHolder objects as page keys.
 * instantiateItem adds a holder's container and notifies the subclass, and destroyItem detaches
 * it. isViewFromObject matches a page view to its holder by container identity. The holders array
 * starts empty, so all three slots must be filled before the pager instantiates a page.
 */
package app.view.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 带缓存View的分页适配器，固定三页。
 */
public abstract class ViewPagerAdapter extends PagerAdapter {

    /**
     * 上下文环境。
     */
    public Context context;

    /**
     * 各页的容器。
     */
    public PageHolder[] holders;

    /**
     * 已实例化的页面数。
     */
    public int pageCount;

    /**
     * 页面实例化后回调。
     * @param position  索引
     */
    public abstract void onItemInstantiated(int position);

    public ViewPagerAdapter(Context context) {
        this.context = context;
        // Three slots, matching getCount. Each slot is null until filled.
        this.holders = new PageHolder[3];
    }

    // 页面总数
    @Override
    public int getCount() {
        return 3;
    }

    // 销毁页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.proxy(new Object[]{container, position, object}, this, null, false, 1968).isSupported) {
            return;
        }
        // Only the container is detached. The holder and its child view stay in the array, so the
        // page can be added again later.
        container.removeView(((PageHolder) object).container);
    }

    // 实例化页面
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container, position}, this, null, false, 1972);
        if (result.isSupported) {
            return result.result;
        }
        // position indexes holders directly, so it must be 0 to 2 and that slot must already hold
        // a PageHolder.
        PageHolder holder = holders[position];
        container.addView(holder.container);
        // 累计已实例化的页面数，并通知子类处理该页面。
        pageCount++;
        onItemInstantiated(position);
        // The holder itself is the key the pager later passes back to destroyItem and
        // isViewFromObject. pageCount counts every call, including re-instantiation of a page
        // destroyed earlier.
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getPageView(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, null, false, 1970);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Positions outside 0 to 2 return null. A position in range still needs its slot filled.
        if (position < 0 || position > 2) return null;
        return (T) holders[position].view;
    }

    // 判断View是否属于该页面
    @Override
    public boolean isViewFromObject(View view, Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, object}, this, null, false, 1974);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Compared by identity with the container, because instantiateItem added the container,
        // not the child view.
        return view == ((PageHolder) object).container;
    }
}
