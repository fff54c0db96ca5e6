package contact.search;

import android.content.DialogInterface;

/**
 * Shared stateless instance, so one object serves every dialog.
 */
public final class AddFriendCancelListener implements DialogInterface.OnCancelListener {
    public static final AddFriendCancelListener INSTANCE = new AddFriendCancelListener();

    /**
     * Cancelling the dialog has no effect here.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Nothing to do when the dialog is cancelled.
    }
}
