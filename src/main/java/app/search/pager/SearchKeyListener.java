/*
 * Submits the search box on Enter or the search key. The edit text is trimmed and saved as a
 * search key through the activity's view model, and then the soft keyboard is hidden.
 */
package app.search.pager;

import android.view.KeyEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.search.impl.SearchActivity;
import com.zalvolia.android.ecp.search.impl.vm.SearchKeyViewModel;

import app.statusbar.KeyboardUtils;
import kotlin.text.StringsKt;

public final class SearchKeyListener implements View.OnKeyListener {
    public final SearchActivity activity;
    public SearchKeyListener(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        // If this proxy reports isSupported, its result becomes the return value and the key
        // handling below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, v, Integer.valueOf(keyCode), event}, null, null, true, 13924);
        if (result.isSupported) {
            handled = (Boolean) result.result;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)) {
            // 回车或搜索键提交输入框中的关键词
            PatchProxyResult keyModelResult = PatchProxy.proxy(new Object[0], activity, null, false, 13927);
            (keyModelResult.isSupported ? (SearchKeyViewModel) keyModelResult.result
                    : activity.getSearchKeyViewModel())
                    .saveSearchKey(StringsKt.trim(String.valueOf(activity.getBinding().searchEditText.getText())).toString());
            KeyboardUtils.hideKeyboard(activity);
        }
        // Outside the proxy path this stays false even after a submit, so the event is not
        // reported as consumed. Only ACTION_DOWN submits, so one press saves once; for example, "
        // cats " is saved as "cats".
        return handled;
    }
}
