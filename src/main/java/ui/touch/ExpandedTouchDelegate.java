/*
 * TouchDelegate that forwards touches landing in a hit Rect to one target view, rewriting the
 * event's location. A down inside hitRect starts a captured sequence. Moves, up and cancel in that
 * sequence are forwarded: they are placed at the target's center while inside expandedRect
 * (hitRect grown by the touch slop), and outside the target otherwise. Events reach the target
 * only while it is visible.
 */
package ui.touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

public class ExpandedTouchDelegate extends TouchDelegate {
    public int touchSlop;
    public Rect hitRect;
    public Rect expandedRect;
    /**
     * 被代理的View
     */
    public View delegateView;
    public boolean pressed;


    public ExpandedTouchDelegate(Rect bounds, View delegateView) {
        super(bounds, delegateView);

        this.hitRect = bounds;
        this.touchSlop = ViewConfiguration.get(delegateView.getContext())
            .getScaledTouchSlop();
        /**
         * expandedRect是用来控制单次滑动有效区域的
         * 作用域为手按下去后到弹起期间的这个事件序列
         */
        this.expandedRect = new Rect(hitRect);
        // A negative inset grows the Rect: with a 24 px slop, a hit rect of 0,0,100,50 becomes
        // -24,-24,124,74.
        this.expandedRect.inset(-touchSlop, -touchSlop);
        this.delegateView = delegateView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, null, false, 15856);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean sendToDelegate = false;
        // hit stays true for down and cancel, so those events are always sent to the target's
        // center.
        boolean hit = true;
        boolean handled = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                /**
                 * 对自身Rect点击命中后，设置该事件序列为被捕捉状态
                 */
                sendToDelegate = true;
                if (hitRect.contains(x, y)) {
                    this.pressed = true;
                } else {
                    this.pressed = false;
                    sendToDelegate = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                sendToDelegate = pressed;
                if (sendToDelegate) {
                    hit = expandedRect.contains(x, y);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                sendToDelegate = pressed;
                this.pressed = false;
                break;
        }

        if (sendToDelegate) {
            View delegateView = this.delegateView;
            if (hit) {
                // 将事件移到被代理View的中心
                float midX = delegateView.getWidth() / 2;
                float midY = delegateView.getHeight() / 2;
                event.setLocation(midX, midY);
            } else {
                // 将事件移到被代理View之外
                float slop = -(touchSlop * 2);
                event.setLocation(slop, slop);
            }
            handled = delegateView.getVisibility() == View.VISIBLE
                && delegateView.dispatchTouchEvent(event);
        }
        return handled;
    }
}
