/*
 * Holds one pager page: a match-parent FrameLayout that wraps whichever child view is set. The
 * pager adds and removes the container while the child view stays inside it.
 */
package app.view.pager;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;

public class PageHolder {

    /**
     * 分页View容器。
     */
    public FrameLayout container;

    /**
     * 子View实例。
     */
    public View view;

    /**
     * The container is created once per holder, and its layout params fill the parent.
     */
    public PageHolder(Context context) {
        container = new FrameLayout(context);
        container.setLayoutParams(
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, null, false, 1966).isSupported) {
            return;
        }
        this.view = view;
        // addView does not remove earlier children. Replacing the page's view needs clearViews
        // first, or the old child stays in the container.
        container.addView(view);
    }

    public void clearViews() {
        if (PatchProxy.proxy(new Object[0], this, null, false, 1967).isSupported) {
            return;
        }
        // Children are removed, but the view field keeps its reference.
        container.removeAllViews();
    }
}
