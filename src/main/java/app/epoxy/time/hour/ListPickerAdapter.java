/*
 * Shows a list of strings as picker rows. The list is held by reference, so count, lookup and
 * indexOf see changes made to it between calls. getItem returns an empty string for an empty or
 * null list and for an index at or past the count. The hint is a string resource read through the
 * context from UiUtils. Each step first asks PatchProxy for a replacement result.
 */
package app.epoxy.time.hour;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

import app.animation.UiUtils;

import java.util.Collection;
import java.util.List;

/**
 * 字符串列表adapter
 */
public class ListPickerAdapter implements PickerAdapter {

    public List<String> items;

    public ListPickerAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 16173);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{index}, this, null, false, 16172);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        Collection<String> collection = items;
        // The emptiness test goes through two hooked helpers in turn. The first may answer "not
        // empty" directly and the second "empty"; only when neither is supported is the list
        // itself checked, with null counting as empty.
        PatchProxyResult notEmptyResult = PatchProxy.proxy(new Object[]{collection}, null, null, true, 16065);
        boolean notEmpty;
        if (notEmptyResult.isSupported) {
            notEmpty = (Boolean) notEmptyResult.result;
        } else {
            PatchProxyResult emptyResult = PatchProxy.proxy(new Object[]{collection}, null, null, true, 16072);
            notEmpty = !(emptyResult.isSupported ? (Boolean) emptyResult.result
                    : collection == null || collection.isEmpty());
        }
        // Because && short-circuits, a null or empty list returns "" without calling getCount.
        return notEmpty && index < getCount() ? items.get(index) : "";
    }

    @Override
    public int indexOf(Object item) {
        String value = (String) item;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, null, false, 16170);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // A string that is not in the list gives -1, as List.indexOf does.
        return items.indexOf(value);
    }

    @Override
    public String getHint() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 16171);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        PatchProxyResult stringResult = PatchProxy.proxy(new Object[]{R.string.Calendar_TimeFormat_DaysMobile},
                null, null, true, 16100);
        return stringResult.isSupported ? (String) stringResult.result
                : UiUtils.getContext().getString(R.string.Calendar_TimeFormat_DaysMobile);
    }
}
