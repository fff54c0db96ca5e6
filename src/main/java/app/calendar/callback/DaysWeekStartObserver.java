/*
 * Reacts to a newly emitted first day of the week by writing it into the DaysDiagramModel state,
 * then applying a lunar display reset bound to that same model.
 */
package app.calendar.callback;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.api.CalendarSetting;
import com.zalvolia.android.ecp.calendar.impl.vm.DaysDiagramModel;
import com.zalvolia.android.ecp.calendar.impl.vm.ResetLunarDisplay;
import com.zalvolia.android.ecp.calendar.impl.vm.UpdateWeekStartDay;

import java.util.Objects;

public final /* synthetic */ class DaysWeekStartObserver implements Observer {
    public final /* synthetic */ DaysDiagramModel model;

    public /* synthetic */ DaysWeekStartObserver(DaysDiagramModel daysDiagramModel) {
        this.model = daysDiagramModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DaysDiagramModel model = this.model;
        CalendarSetting.DayOfWeek week = (CalendarSetting.DayOfWeek) obj;
        // If PatchProxy reports this callback as supported, nothing below runs; the inner check
        // does the same for the model step alone, so either gate can skip the state change.
        if (!PatchProxy.proxy(new Object[]{model, week}, null, null, true, 3295).isSupported) {
            Objects.requireNonNull(model);
            if (!PatchProxy.proxy(new Object[]{week}, model, null, false, 3282).isSupported) {
                model.updateState(new UpdateWeekStartDay(week));
                model.applyState(new ResetLunarDisplay(model));
            }
        }
    }
}
