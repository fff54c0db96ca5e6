/*
 * Closes the contacts picker's host activity with result code 0 when the cancel view is clicked.
 */
package contact.picker.click;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerFragment;

public final class ContactsPickerCancelClickListener implements View.OnClickListener {
    public final ContactsPickerFragment fragment;

    public ContactsPickerCancelClickListener(ContactsPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        Fragment fragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{fragment, view}, null, null, true, 7143).isSupported) {
            // Result code 0 is Activity.RESULT_CANCELED, and it must be set before finish() for
            // the caller to receive it.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.setResult(0);
            }
            // getActivity() is fetched again and null-checked separately, so finish() is skipped
            // if the fragment has been detached.
            Activity finishingActivity = fragment.getActivity();
            if (finishingActivity != null) {
                finishingActivity.finish();
            }
        }
    }
}
