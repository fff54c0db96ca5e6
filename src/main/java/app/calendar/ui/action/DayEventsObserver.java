/*
 * Handles each DaysEvent the observer receives. For every day key, it splits that day's events
 * into all-day and simple lists and logs their summaries. It binds the simple list to the
 * DayChipsLayer for that day, and binds the all-day list together with that day's semester chips
 * to the AllDayChipsLayer that starts on that day. Either bind can be skipped by a PatchProxy
 * check, and a day with no matching layer is logged and skipped.
 */
package app.calendar.ui.action;

import android.util.SparseArray;

import androidx.lifecycle.Observer;

import app.calendar.allday.animation.AllDayChipsLayoutManager;
import app.calendar.allday.animation.DayLayoutManager;
import app.calendar.callback.DaysEvent;
import app.calendar.helper.SemesterChipCache;
import app.support.utils.AppUtils;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.event.entity.SemesterChipViewData;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.SingleDayDiagramFragment;
import com.zalvolia.android.ecp.calendar.impl.view.day.DaysViewProvider;
import com.zalvolia.android.ecp.calendar.impl.view.day.layers.AllDayChipsLayer;
import com.zalvolia.android.ecp.calendar.impl.view.day.layers.DayChipsLayer;
import com.zalvolia.android.ecp.model.Event;
import com.zalvolia.android.ecp.model.EventRepeatType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

// 监听按天加载的日程数据，按天拆分为全天日程和普通日程后绑定到对应图层
public final class DayEventsObserver implements Observer {
    public final SingleDayDiagramFragment fragment;

    public DayEventsObserver(SingleDayDiagramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SingleDayDiagramFragment fragment = this.fragment;
        // The observed value must be a DaysEvent; any other type throws ClassCastException here.
        DaysEvent daysEvent = (DaysEvent) obj;
        if (PatchProxy.proxy(new Object[]{fragment, daysEvent}, null, null, true, 2403).isSupported) {
            return;
        }
        DaysViewProvider provider = fragment.getMViewProvider();
        SparseArray<ArrayList<Event>> eventsByDay = daysEvent.getEventList();
        // The cache flag is held as 0 or 1 so it can be boxed as a Byte for the proxy calls. Later
        // it is turned back into a boolean with cache != 0.
        int cache = daysEvent.getCache() ? 1 : 0;
        // One copy is taken before the loop, so every day reads from the same semester snapshot.
        SparseArray<List<SemesterChipViewData>> semesterChips = SemesterChipCache.INSTANCE.copyCache();
        Objects.requireNonNull(provider);
        // If this check reports isSupported, binding is skipped for every day.
        if (PatchProxy.proxy(new Object[]{eventsByDay, new Byte((byte) cache), semesterChips}, provider, null, false,
                2664).isSupported) {
            return;
        }
        // SparseArray is walked by index. keyAt gives the day and valueAt gives that day's events.
        int size = eventsByDay.size();
        for (int i = 0; i < size; i++) {
            int day = eventsByDay.keyAt(i);
            ArrayList<Event> events = eventsByDay.valueAt(i);
            ArrayList<Event> fullDayList = new ArrayList<>();
            for (Event event : events) {
                // Events whose repeat type is neither AllDay nor Simple end up in neither list and
                // are not bound.
                if (event.eventRepeatType == EventRepeatType.AllDay.getValue()) {
                    fullDayList.add(event);
                }
            }
            ArrayList<Event> commonEventList = new ArrayList<>();
            for (Event event : events) {
                if (event.eventRepeatType == EventRepeatType.Simple.getValue()) {
                    commonEventList.add(event);
                }
            }

            StringBuilder builder = AppUtils.newBuilder("OnLoadEventListener key=", day, ", fullDayList=");
            // For a Collection, collectionSizeOrDefault returns its size, so the summary list is
            // sized to match fullDayList.
            ArrayList fullDaySummaries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fullDayList, 10));
            for (Event event : fullDayList) {
                fullDaySummaries.add(event.summary);
            }
            builder.append(android.text.TextUtils.join(", ", fullDaySummaries)).append(", commonEventList=");
            ArrayList commonSummaries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(commonEventList, 10));
            for (Event event : commonEventList) {
                commonSummaries.add(event.summary);
            }
            LogDelegator.INSTANCE.d("DaysViewProvider",
                    builder.append(android.text.TextUtils.join(", ", commonSummaries)).append(", cache=").append(cache != 0).toString());

            // 普通日程绑定到当天的日程图层
            DayLayoutManager dayLayoutManager = provider.getDayChipsLayoutManager();
            Objects.requireNonNull(dayLayoutManager);
            if (!PatchProxy.proxy(new Object[]{new Integer(day), commonEventList, new Byte((byte) cache)}, dayLayoutManager,
                    null, false, 2913).isSupported) {
                DayChipsLayer layer = null;
                // Linear search that stops at the first layer whose day equals the key; any later
                // layer with the same day is ignored.
                Iterator<DayChipsLayer> iterator = dayLayoutManager.layers.iterator();
                while (iterator.hasNext()) {
                    DayChipsLayer candidate = iterator.next();
                    if (candidate.getLayerDay() == day) {
                        layer = candidate;
                        break;
                    }
                }
                LogDelegator.INSTANCE.d("DayLayoutManager",
                        AppUtils.newBuilder("onBindData key=", day, ", commonEventList=").append(commonEventList.size())
                                .append(", cache=").append(cache != 0).append(", layer=").append(layer).toString());
                // With no layer for this day, the simple events are dropped after logging
                // layer=null.
                if (layer != null) {
                    layer.bindData(commonEventList, cache != 0);
                }
            }

            // 全天日程和学期信息绑定到全天图层
            List<SemesterChipViewData> semesterList = semesterChips.get(day);
            AllDayChipsLayoutManager allDayLayoutManager = provider.getAllDayChipsLayoutManager();
            Objects.requireNonNull(allDayLayoutManager);
            Object[] args = {new Integer(day), fullDayList, new Byte((byte) cache), semesterList};
            // Stays null when there is no semester list, so the log shows null instead of a count.
            Integer semesterCount = null;
            if (!PatchProxy.proxy(args, allDayLayoutManager, null, false, 2888).isSupported) {
                StringBuilder bindLog = AppUtils.newBuilder("onBindData key=", day, ", fullDayList=")
                        .append(fullDayList.size()).append(", semesterList=");
                if (semesterList != null) {
                    semesterCount = semesterList.size();
                }
                bindLog.append(semesterCount).append(", ");
                AllDayChipsLayer layer = null;
                Iterator<AllDayChipsLayer> iterator = allDayLayoutManager.layers.iterator();
                while (iterator.hasNext()) {
                    AllDayChipsLayer candidate = iterator.next();
                    // The match is on the layer's start day, whereas the simple-event layers match
                    // on getLayerDay.
                    if (candidate.getLayerStartDay() == day) {
                        layer = candidate;
                        break;
                    }
                }
                LogDelegator.INSTANCE.d("AllDaysLayoutManager", bindLog.append(layer).toString());
                if (layer != null) {
                    // The selected day is also passed as a Julian day number.
                    layer.bindData(fullDayList, cache != 0, semesterList, allDayLayoutManager.selectedDay.getJulianDay());
                }
            }
        }
    }
}
