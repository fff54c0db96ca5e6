/*
 * Maps animation progress t to an eased value by 2^(-10t)·sin((t-1)·π/2)+1, a sine that decays
 * towards 1; when the PatchProxy hook reports the call as supported, its result is returned
 * instead.
 */
package app.animation;

import android.view.animation.Interpolator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

/**
 * 弹簧ease
 */
public class ElasticOutInterpolator implements Interpolator {

    public ElasticOutInterpolator(float factor) {}

    @Override
    public float getInterpolation(float t) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{t}, this, null, false, 14718);
        if (proxyResult.isSupported) {
            return (float) proxyResult.result;
        }
        // At t=0 this gives 1·sin(-π/2)+1 = 0, and at t=1 it gives 2^-10·sin(0)+1 = 1, so the
        // curve starts at 0 and settles at 1.
        return (float) (Math.pow(2.0D, (double)(-10.0F * t)) * Math.sin((double)(t - 1.0F) * 6.283185307179586D / 4.0D) + 1.0D);
    }
}
