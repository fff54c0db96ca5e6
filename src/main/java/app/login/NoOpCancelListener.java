/*
 * Dialog cancel listener that does nothing, shared through one static instance.
 */
package app.login;

import android.content.DialogInterface;

public final class NoOpCancelListener implements DialogInterface.OnCancelListener {

    public static final NoOpCancelListener instance = new NoOpCancelListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // 取消时无需处理
    }
}
