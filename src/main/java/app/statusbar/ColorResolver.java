/*
 * getColorRes turns a colour id into a colour value via resolveColorValue and ContextCompat.
 * getColorValue returns the resolved id itself. resolveColorValue passes colorId through
 * unchanged, so the isLightMode flag changes nothing in these methods. Each method first defers to
 * the PatchProxy hook and returns its result when supported.
 */
package app.statusbar;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

public class ColorResolver {
    public static int getColorRes(Context context, int colorId, boolean isLightMode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(colorId), Byte.valueOf(isLightMode ? (byte) 1 : (byte) 0)}, null, null, true, 14545);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int resId = resolveColorValue(colorId, isLightMode);
        // ContextCompat.getColor returns the colour int for the resource id, so getColorRes yields
        // a colour, not a resource id.
        return ContextCompat.getColor(context, resId);
    }

    public static int getColorValue(int colorId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(colorId)}, null, null, true, 14543);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // This always resolves with isLightMode set to false.
        return resolveColorValue(colorId, false);
    }

    public static int resolveColorValue(int colorId, boolean isLightMode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(colorId), Byte.valueOf(isLightMode ? (byte) 1 : (byte) 0)}, null, null, true, 14546);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The id comes back as given for both values of isLightMode.
        return colorId;
    }
}
