/*
 * Expands the touch area of a child view by giving one of its ancestors a TouchDelegate.
 * getInstance loads a shared instance with the child and ancestor. expandTouchArea checks that the
 * ancestor really contains the child, converts the dp margins to pixels and registers a
 * PreDrawListener on the ancestor. On the next pre-draw pass, the listener finds the child's
 * bounds in ancestor coordinates, grows them by the margins and adds an ExpandedTouchDelegate to
 * the ancestor's CompositeTouchDelegate, creating one if needed. The stored views are cleared
 * after each call, so every expansion needs a new getInstance.
 */
package ui.touch;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.common.util.display.DisplayUtils;

public class TouchAreaExpander {

    /**
     * One instance shared by all callers; each getInstance call replaces its child and ancestor.
     */
    public static TouchAreaExpander instance;
    public View child;
    public View ancestor;

    public TouchAreaExpander(View child, View ancestor) {
        this.child = child;
        this.ancestor = ancestor;
    }

    public static TouchAreaExpander getInstance(View child, View ancestor) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{child, ancestor}, null, null, true, 15867);
        if (proxyResult.isSupported) {
            return (TouchAreaExpander) proxyResult.result;
        }

        // Because the instance is reused, getInstance must be followed by expandTouchArea; after
        // that call both fields are null.
        if (instance == null) {
            instance = new TouchAreaExpander(child, ancestor);
        } else {
            instance.child = child;
            instance.ancestor = ancestor;
        }
        return instance;
    }

    /**
     * @param dpVal 在四个边扩大dpVal的点击范围
     */
    public void expandTouchArea(float dpVal) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dpVal}, this, null, false, 15866);
        if (proxyResult.isSupported) {
            return;
        }

        expandTouchArea(dpVal, dpVal, dpVal, dpVal);
    }

    private void expandTouchArea(float leftDP, float topDP, float rightDP, float bottomDP) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{leftDP, topDP, rightDP, bottomDP}, this, null, false,
            15870);

        if (proxyResult.isSupported) {
            return;
        }

        // Null views, or an ancestor that does not contain the child, clear the stored pair and
        // add nothing.
        if (child == null || ancestor == null) {
            ancestor = null;
            child = null;
            return;
        }
        // 检测是否完全符合条件
        if (!isAncestorExactly(child, ancestor)) {
            ancestor = null;
            child = null;
            return;
        }

        // The cast truncates each converted float to whole pixels.
        int leftExtra = (int) DisplayUtils.dip2Px(child.getContext(), leftDP);
        int topExtra = (int) DisplayUtils.dip2Px(child.getContext(), topDP);
        int rightExtra = (int) DisplayUtils.dip2Px(child.getContext(), rightDP);
        int bottomExtra = (int) DisplayUtils.dip2Px(child.getContext(), bottomDP);
        // 在下一次绘制前计算并设置点击区域
        PreDrawListener listener = new PreDrawListener(child, ancestor, leftExtra, topExtra, rightExtra, bottomExtra);
        // Waiting for a pre-draw pass means both views have been laid out, so the child's left,
        // top, width and height are set when bounds are computed.
        ancestor.getViewTreeObserver().addOnPreDrawListener(listener);

        // Cleared so a later expandTouchArea without getInstance finds nulls and does nothing; the
        // listener keeps its own references.
        this.child = null;
        this.ancestor = null;
    }


    /**
     * Holds its own copy of the view pair and the pixel margins; it runs once and then unregisters
     * itself.
     */
    public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        public View child;
        public View ancestor;
        public int extraLeft;
        public int extraTop;
        public int extraRight;
        public int extraBottom;

        public PreDrawListener(View child, View ancestor, int extraLeft, int extraTop,
            int extraRight, int extraBottom) {
            this.child = child;
            this.ancestor = ancestor;
            this.extraLeft = extraLeft;
            this.extraTop = extraTop;
            this.extraRight = extraRight;
            this.extraBottom = extraBottom;
        }

        @Override
        public boolean onPreDraw() {

            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 15862);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }

            // 已经处理过
            if (ancestor == null) {
                return true;
            }
            // Removed before the work, so the delegate is added only once even though more
            // pre-draw passes follow.
            ancestor.getViewTreeObserver().removeOnPreDrawListener(this);
            // 计算 child 左上角在 ancestor 中的位置
            int[] location = getCoordinateInAncestorView(child, ancestor);
            // If the child is no longer under the ancestor, no delegate is added; every branch
            // returns true so the current draw goes ahead.
            if (location == null) {
                return true;
            }
            Rect bound = new Rect();
            // Example: a 60x30 px child at 40,100 in the ancestor, with 10 px added on each side,
            // gives bounds from 30,90 to 110,140.
            bound.left = location[0] - extraLeft;
            bound.top = location[1] - extraTop;
            bound.right = location[0] + child.getWidth() + extraRight;
            bound.bottom = location[1] + child.getHeight() + extraBottom;

            ExpandedTouchDelegate delegate = new ExpandedTouchDelegate(bound, child);
            // An existing CompositeTouchDelegate is reused so earlier expansions for other
            // children of the same ancestor stay active; any other TouchDelegate on the ancestor
            // is replaced.
            if (ancestor.getTouchDelegate() instanceof CompositeTouchDelegate) {
                CompositeTouchDelegate delegates = (CompositeTouchDelegate) ancestor.getTouchDelegate();
                delegates.addDelegate(delegate);
            } else {
                CompositeTouchDelegate delegates = new CompositeTouchDelegate(ancestor);
                delegates.addDelegate(delegate);
                ancestor.setTouchDelegate(delegates);
            }

            ancestor = null;
            child = null;
            return true;
        }

    }


    /**
     * 计算 child 左上角在 ancestorView 中的坐标，不是其祖先或参数无效时返回 null
     */
    private int[] getCoordinateInAncestorView(View child, View ancestorView) {
        int[] location = null;
        if (child != null && ancestorView != null) {
            float[] pts = {0f, 0f};
            pts[0] += child.getLeft();
            pts[1] += child.getTop();
            ViewParent parent = child.getParent();
            boolean isAncestor = false;
            // 需要减去各级父 View 的滚动偏移
            while (parent instanceof View) {
                View parentView = (View) parent;
                if (parent == ancestorView) {
                    isAncestor = true;
                    break;
                }

                // Each level between child and ancestor adds its own left and top and subtracts
                // its scroll. For example, a child at top 20 inside a container at top 50 that is
                // scrolled by 30 ends up at 40 in the ancestor.
                pts[0] -= parentView.getScrollX();
                pts[1] -= parentView.getScrollY();

                pts[0] += parentView.getLeft();
                pts[1] += parentView.getTop();

                parent = parentView.getParent();
            }

            if (isAncestor) {
                location = new int[2];
                location[0] = (int) (pts[0] + 0.5f);
                location[1] = (int) (pts[1] + 0.5f);
            } else {
                // On failure it logs and returns null, which onPreDraw treats as nothing to add.
                Logger.alertErrorInfo("ancestorView:" + ancestorView
                    + " is not the ancestor of child : " + child);
            }
        } else {
            Logger.alertErrorInfo("invalid params: child:" + child + ",ancestor:" + ancestorView);
        }
        return location;
    }

    /**
     * 判断是否是祖先关系
     */
    private boolean isAncestorExactly(View child, View ancestor) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{child, ancestor}, this, null, false, 15871);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        View tempView = child;
        // Walks up the parents by identity, and returns false once a parent is not a View, such as
        // the view root, or when the child has no parent.
        while (true) {
            ViewParent parent = tempView.getParent();
            if (parent == ancestor) {
                return true;
            }
            if (!(parent instanceof View)) {
                return false;
            }
            tempView = (View) parent;
        }
    }

}
