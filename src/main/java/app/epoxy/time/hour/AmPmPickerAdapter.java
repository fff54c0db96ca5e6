/*
 * Supplies the two-row AM/PM column of a time picker. Row 0 holds the AM string and row 1 the PM
 * string, indexOf maps a string back to its row, and the hint is the AM string.
 */
package app.epoxy.time.hour;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

/**
 * 时间选择器AM,PM列表Adapter
 */
public class AmPmPickerAdapter implements PickerAdapter {
    public String[] options = {
        "ResUtil.getString(R.string.Calendar_StandardTime_AM)",
        "ResUtil.getString(R.string.Calendar_StandardTime_PM)"
    };

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object getItem(int index) {
        // An index outside 0..1 returns null instead of throwing.
        if (index >= 0 && index <= 1) {

            return options[index];
        } else {
            return null;
        }
    }

    @Override
    public int indexOf(Object item) {
        String value = (String) item;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, null, false, 16159);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Any string that is not the AM text, including unrelated text, maps to row 1; a null item
        // that reaches this line throws NullPointerException.
        if (value.equals("ResUtil.getString(R.string.Calendar_StandardTime_AM)")) {
            return 0;
        }
        return 1;
    }

    @Override
    public String getHint() {
        return "ResUtil.getString(R.string.Calendar_StandardTime_AM)";
    }
}
