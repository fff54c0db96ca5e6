/*
 * Decides whether the app runs on a non-default display with a package name ending in ".debug".
 * isDebugDisplay asks getDisplayType, which reads the context's display id once by reflection and
 * stores 1 or 2 in the shared static cachedDisplayType. Later calls reuse that value, whatever
 * context they pass.
 */
package app.ui.dialog.util.display;

import android.content.Context;
import android.view.Display;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DisplayHelper {

    /**
     * A value of -1 means not yet looked up; setting it back to -1 forces a fresh lookup on the
     * next call.
     */
    public static int cachedDisplayType = -1;

    public static boolean isDebugDisplay(Context context) {
        Object[] args = new Object[]{context};
        PatchProxyResult result = PatchProxy.proxy(args, null, null, true, 15063);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            int type = getDisplayType(context);
            // Only type 2 goes on to the package check; type 1 returns false.
            if (type == 2) {
                Object[] debugArgs = new Object[]{context};
                PatchProxyResult debugResult = PatchProxy.proxy(debugArgs, null, null, true, 15070);
                if (debugResult.isSupported) {
                    return (Boolean) debugResult.result;
                } else {
                    // A second proxy check guards this test. Without a patch, a null context gives
                    // false, and "app.debug" matches while "app.debugger" does not.
                    return context != null && context.getPackageName().endsWith(".debug");
                }
            } else {
                return false;
            }
        }
    }

    // 1 for the default display, 2 for any other display; cached after the first lookup
    private static int getDisplayType(Context context) {
        Object[] args = new Object[]{context};
        PatchProxyResult result = PatchProxy.proxy(args, null, null, true, 15067);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            if (cachedDisplayType == -1) {
                int displayId;
                args = new Object[]{context};
                result = PatchProxy.proxy(args, null, null, true, 15062);
                if (result.isSupported) {
                    displayId = (Integer) result.result;
                } else {
                    try {
                        Method method = Context.class.getMethod("getDisplay");
                        Display display = (Display) method.invoke(context);
                        // A null display is treated as id 0, the same as the default display.
                        displayId = display != null ? display.getDisplayId() : 0;
                    } catch (NoSuchMethodException e) {
                        // Each reflection failure also falls back to id 0, so the type becomes 1
                        // and isDebugDisplay returns false.
                        displayId = 0;
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        displayId = 0;
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        displayId = 0;
                        e.printStackTrace();
                    }
                }

                // Display id 3 gives 2 and id 0 gives 1; an id from the inner proxy check is
                // cached the same way.
                cachedDisplayType = displayId == 0 ? 1 : 2;
            }

            return cachedDisplayType;
        }
    }
}
