/*
 * Fills an ActionDialog.Builder from a DialogConfig, using appName as the title and appVersion as
 * the message. It adds two buttons labelled with channel and deviceId. The first button closes the
 * dialog through DismissCallback, and the second hands the Activity to PermissionClickListener.
 */
package app.ui.dialog;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import app.dialog.ActionDialog;
import app.dialog.ButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowDialogAction implements Function1 {

    public final DialogConfig config;

    public final Activity activity;

    @Override
    public final Object invoke(Object arg) {
        // The argument must be an ActionDialog.Builder, or this cast throws.
        ActionDialog.Builder builder = (ActionDialog.Builder) arg;
        Object[] args = new Object[]{config, activity, builder};
        // When the proxy reports the call as supported, its result is returned and the builder is
        // left untouched.
        PatchProxyResult result = PatchProxy.proxy(args, null, null, true, 15025);
        if (result.isSupported) {
            return (Unit) result.result;
        } else {
            builder.setTitle(config.appName);
            builder.setMessage(config.appVersion);
            builder.addAction(config.channel, ButtonStyle.WHITE_LEFT_BOTTOM_ALT, new DismissCallback(config))
                    .addAction(config.deviceId, ButtonStyle.WHITE_RIGHT_BOTTOM, new PermissionClickListener(activity));
            return null;
        }
    }

    public ShowDialogAction(DialogConfig config, Activity activity) {
        this.config = config;
        this.activity = activity;
    }
}
