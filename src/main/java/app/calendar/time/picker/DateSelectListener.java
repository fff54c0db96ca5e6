/*
 * Writes a date picked in the picker view into the presenter's time-range model, first rewrapping
 * it in the model's time zone. When the start side is selected, it moves the range and keeps its
 * span. Otherwise it sets the end and recomputes the span from times rounded to five minutes.
 * All-day ranges use dayStartDate, dayEndDate and daySpanSeconds, while timed ranges use
 * startDate, endDate and spanSeconds. Every branch calls refreshTimeData2, followed by
 * updateEndTimeColor for a start change or updateErrorState for an end change.
 */
package app.calendar.time.picker;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate;

import app.calendar.picker.BasePickerView;

public final class DateSelectListener implements BasePickerView.PickListener {
    public final TimePickerPresenter picker;


    @Override
    public final void onDateSelected(CalendarDate date) {

        TimePickerPresenter presenter = this.picker;
        if (!PatchProxy.proxy(new Object[]{presenter, date}, null, null, true, 3694).isSupported) {

            // Later steps use only this copy in model.timeZone, never the raw picked date.
            CalendarDate selectedDate = new CalendarDate(date, presenter.model.timeZone);

            // hotfix hook for the presenter's own date handling
            if (!PatchProxy.proxy(new Object[]{selectedDate}, presenter, null, false, 3681).isSupported) {

                // Start selected


                final TimeRangeModel model = picker.model;
                // startSelected decides which end the pick edits: true shifts the whole range,
                // false changes only its end.
                if(model.startSelected){
                    if(model.allDay) {
                        // The start is snapped by moveToDayStart, and the end is that start plus
                        // the stored daySpanSeconds, passed through moveToDayEnd, so the range
                        // keeps its length.
                        CalendarDate dayStartDate = selectedDate.moveToDayStart();
                        picker.model.dayStartDate = dayStartDate;
                        long dayEndTime = picker.model.dayStartDate.getTimeInSeconds() + picker.model.daySpanSeconds;
                        CalendarDate dayEndDate = new CalendarDate(model.timeZone);
                        dayEndDate.setTimeInSeconds(dayEndTime);
                        dayEndDate = dayEndDate.moveToDayEnd();
                        picker.model.dayEndDate = dayEndDate;
                        picker.refreshTimeData2();
                    } else {
                        // The end is rebuilt from the new start plus the unchanged spanSeconds.
                        // For example, with spanSeconds 3600 a start of 9:00 gives an end of
                        // 10:00.
                        model.startDate = selectedDate;
                        long startTime = selectedDate.getTimeInSeconds();
                        long endTime = model.spanSeconds + startTime;
                        CalendarDate endCalendar = new CalendarDate(model.timeZone);
                        endCalendar.setTimeInSeconds(endTime);
                        picker.model.endDate = endCalendar;

                        picker.refreshTimeData2();
                    }

                    picker.updateEndTimeColor();
                } else {

                    if(model.allDay) {
                        CalendarDate dayEndDate = selectedDate.moveToDayEnd();
                        // Both ends pass through roundToFiveMinutes before subtracting. Nothing
                        // here checks order, so an end before the start yields a negative
                        // daySpanSeconds.
                        long daySpanSeconds = picker.roundToFiveMinutes(dayEndDate.getTimeInSeconds()) -
                                        picker.roundToFiveMinutes(picker.model.dayStartDate.getTimeInSeconds());

                        model.daySpanSeconds = daySpanSeconds;
                        picker.model.dayEndDate = dayEndDate;
                        picker.refreshTimeData2();
                    } else {
                        model.endDate = selectedDate;
                        // The span is the rounded end minus the rounded startDate, and it is
                        // negative when the picked end is earlier than the start.
                        long spanSeconds = picker.roundToFiveMinutes(selectedDate.getTimeInSeconds()) -
                                picker.roundToFiveMinutes(picker.model.startDate.getTimeInSeconds());

                        model.spanSeconds = spanSeconds;
                        picker.refreshTimeData2();
                    }
                    // The error state is refreshed only after an end change. A start change keeps
                    // the span, so it updates only the end-time colour.
                    picker.updateErrorState();
                }

            }

        }

    }



    public DateSelectListener(TimePickerPresenter picker) {

        this.picker = picker;

    }

}
