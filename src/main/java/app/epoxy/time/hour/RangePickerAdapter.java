/*
 * Shows the arithmetic sequence start, start+step, … up to end as picker rows. getItem and indexOf
 * convert between row and value with the same linear formula. The no-argument constructor gives
 * 0..9 with step 1, and the hint is end as text.
 */
package app.epoxy.time.hour;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

/**
 * Range选择器Adapter
 */
public class RangePickerAdapter implements PickerAdapter {
    public int start;
    public int end;
    public int step;
    public int selectedIndex = -1;

    public RangePickerAdapter() {
        this(0, 9);
    }

    public RangePickerAdapter( int start, int end ) {
        this.start = start;
        this.end = end;
        step = 1;
    }

    public RangePickerAdapter( int start, int end, int step ) {
        this.start = start;
        this.end = end;
        this.step = step;
    }

    @Override
    public int getCount() {
        // Integer division drops a partial last step: start 0, end 10 and step 3 give 10/3+1 = 4
        // rows, holding 0, 3, 6 and 9.
        return ( end - start )/step + 1;
    }

    @Override
    public Object getItem( int index ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{index}, this, null, false, 16161);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // A row outside 0..count-1 returns 0.
        if ( index >= 0 && index < getCount() ) {
            return start + index*step;
        }else {
            return 0;
        }
    }

    @Override
    public int indexOf(Object value) {
        Integer item = (Integer) value;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, null, false, 16160);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Values between steps round toward zero: with start 0 and step 3, value 7 maps to row 2.
        return ( item - start )/step;
    }

    @Override
    public String getHint() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 16162);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return String.valueOf(end);
    }
}
