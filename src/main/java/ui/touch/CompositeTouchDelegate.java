/*
 * A TouchDelegate that passes each touch event to a list of ExpandedTouchDelegate objects, so that
 * one parent view can expand the touch areas of several children. The superclass gets an empty
 * bounds Rect, so all dispatch happens in the overridden onTouchEvent.
 */
package ui.touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompositeTouchDelegate extends TouchDelegate {

    public static final Rect EMPTY_RECT = new Rect();
    public final List<ExpandedTouchDelegate> delegates = new ArrayList<>();

    public CompositeTouchDelegate(View view) {
        super(EMPTY_RECT, view);
    }

    public void addDelegate(ExpandedTouchDelegate delegate) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{delegate}, this, null, false, 15858);

        if (proxyResult.isSupported) {
            return;
        }

        // 移除之前相同目标View的ExpandedTouchDelegate
        for (Iterator<ExpandedTouchDelegate> iterator = delegates.iterator(); iterator.hasNext(); ) {
            ExpandedTouchDelegate item = iterator.next();
            if (item.delegateView == delegate.delegateView) {
                iterator.remove();
            }
        }
        // At most one delegate is kept per target view, compared by identity, and it is always the
        // newest one.
        delegates.add(delegate);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, null, false, 15859);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        float x = event.getX();
        float y = event.getY();

        // Every delegate sees the event even after another has handled it; the result is true if
        // any of them returned true.
        boolean res = false;

        // 每个代理都会修改 event 的坐标，分发给下一个代理前先还原
        for (ExpandedTouchDelegate delegate : delegates) {
            /**
             * 需要归位
             */
            event.setLocation(x, y);
            if (delegate.onTouchEvent(event)) {
                res = true;
            }
        }

        return res;
    }

}
