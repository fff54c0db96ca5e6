/*
 * Runs a phone search from the add-friend screen when the search action is clicked. It reads the
 * input text, hides the search action and the keyboard, then launches the view model's search in
 * its coroutine scope. The whole step is skipped if PatchProxy handles the click or the input text
 * is null.
 */
package contact.search;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.friend.add.AddFriendActivity;
import com.zalvolia.android.ecp.contact.impl.ui.friend.add.AddFriendViewModelSearchKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.contact.binding.AddFriendBinding;
import app.statusbar.KeyboardUtils;
import app.animation.UiUtils;

public final class AddFriendSearchClickListener implements View.OnClickListener {
    public final AddFriendActivity activity;

    public AddFriendSearchClickListener(AddFriendActivity addFriendActivity) {
        this.activity = addFriendActivity;
    }

    @Override
    public final void onClick(View view) {
        Editable text;
        AddFriendActivity addFriendActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{addFriendActivity, view}, null, null, true, 6598).isSupported && (text = ((AddFriendBinding) addFriendActivity.getBinding()).searchInputView.getEditText().getText()) != null) {
            // Hidden before the search starts, so it stays gone even if the search fails.
            UiUtils.setGone(((AddFriendBinding) addFriendActivity.getBinding()).searchAction);
            KeyboardUtils.hideKeyboard(addFriendActivity);
            SearchByPhoneViewModel viewModel = addFriendActivity.getViewModel();
            // The keyword is copied into a String now, so edits made while the search runs do not
            // change what is searched. An empty input still launches a search with an empty
            // keyword.
            String keyword = text.toString();
            if (!PatchProxy.proxy(new Object[]{keyword}, viewModel, null, false, 6614).isSupported) {
                // viewModelScope ties the search to the view model's lifetime, so it is cancelled
                // when the view model is cleared. DEFAULT start schedules it right away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> AddFriendViewModelSearchKt.search(viewModel, keyword, continuation));
            }
        }
    }
}
