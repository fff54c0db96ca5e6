/*
 * Hover listener whose outcome comes only from PatchProxy: it returns the proxied Boolean when the
 * proxy reports support, and false otherwise.
 */
package reaction;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import java.util.Objects;

public final class PanelHoverListener implements View.OnHoverListener {
    public final ReactionPopup panel;

    public PanelHoverListener(ReactionPopup panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onHover(View view, MotionEvent motionEvent) {
        ReactionPopup popup = this.panel;
        Objects.requireNonNull(popup);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, popup, null, false, 8908);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returning false leaves the hover event unconsumed, so the view's own hover handling
        // still runs.
        return false;
    }
}
