/*
 * View pool for EventChipView that takes its capacity and view creation from the given factory.
 */
package app.view.pool;

import com.zalvolia.android.ecp.calendar.impl.view.widget.EventChipView;

public class EventChipPool extends ViewPool<EventChipView> {
    public EventChipPool(ViewPool.Factory<EventChipView> factory) {
        super(factory);
    }
}
