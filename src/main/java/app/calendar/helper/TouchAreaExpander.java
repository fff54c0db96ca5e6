/*
 * Enlarges a view's touch area. It takes the view's hit rectangle in parent coordinates, grows it
 * outward by the converted horizontal and vertical amounts, and sets a TouchDelegate for that
 * rectangle on the parent view.
 */
package app.calendar.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;

/**
 * 通过TouchDelegate扩大View的可触摸区域，水平和垂直方向分别按给定的dp值向外扩展。
 * <p>
 * 使用注意：
 * 1.该方法要等待View绘制结束之后使用，不要在OnCreate等方法里面直接调用
 * 2.一个区域只能有一个TouchDelegate代理，新设置的TouchDelegate会覆盖原有的代理
 */
public final class TouchAreaExpander implements Runnable {
    public final View view;
    public final int horizontalExpand;
    public final int verticalExpand;

    public TouchAreaExpander(View view, int horizontalExpand, int verticalExpand) {
        this.view = view;
        this.horizontalExpand = horizontalExpand;
        this.verticalExpand = verticalExpand;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, null, false, 2572).isSupported) {
            return;
        }
        Rect all = new Rect();
        view.getHitRect(all);
        Context context = view.getContext();
        // A negative inset grows the rectangle on both sides. For example, if the horizontal value
        // converts to 20 px, a 100 px wide rectangle becomes 140 px wide.
        all.inset(-ResourceUtil.dpToPxWithContext(context, horizontalExpand),
                -ResourceUtil.dpToPxWithContext(context, verticalExpand));
        TouchDelegate touchDelegate = new TouchDelegate(all, view);
        // getParent returns a ViewParent, which may be null or not a View. In that case no
        // delegate is installed.
        if (View.class.isInstance(view.getParent())) {
            ((View) view.getParent()).setTouchDelegate(touchDelegate);
        }
    }
}
