/*
 * On click, starts a coroutine that runs the ContactsPickerFragment's sendSelectionResult.
 */
package contact.picker.click;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ContactsPickerLoadClickListener implements View.OnClickListener {
    public final ContactsPickerFragment fragment;

    public ContactsPickerLoadClickListener(ContactsPickerFragment contactsPickerFragment) {
        this.fragment = contactsPickerFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        ContactsPickerFragment contactsPickerFragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{contactsPickerFragment, view}, null, null, true, 7144).isSupported) {
            // The scope is tied to the fragment's view lifecycle, so the coroutine is cancelled
            // when the view is destroyed. getViewLifecycleOwner() throws if it is called while the
            // fragment has no view.
            androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(contactsPickerFragment.getViewLifecycleOwner());
            // Launches the fragment's coroutine in the view lifecycle scope
            BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                contactsPickerFragment.sendSelectionResult();
                return Unit.INSTANCE;
            });
        }
    }
}
