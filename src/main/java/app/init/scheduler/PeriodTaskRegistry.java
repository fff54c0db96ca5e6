/*
 * Holds startup task summaries grouped by InitPeriod, alongside two volatile flags. dispatchPeriod
 * looks up the list for a period. It returns quietly when the period has no entry or its list is
 * empty.
 */
package app.init.scheduler;

import app.init.tasks.model.TaskSummary;

import com.bytedance.lego.init.model.InitPeriod;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PeriodTaskRegistry {
    public static final PeriodTaskRegistry INSTANCE = new PeriodTaskRegistry();

    /**
     * LinkedHashMap keeps the periods in the order they were first added.
     */
    public static final Map<InitPeriod, List<TaskSummary>> periodTasks = new LinkedHashMap<>();
    public static volatile boolean initialized;
    public static volatile boolean dispatching;

    public final void dispatchPeriod(InitPeriod period, boolean isColdStart) {
        List<TaskSummary> taskList = periodTasks.get(period);
        if (taskList != null) {
            Iterator<TaskSummary> iterator = taskList.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                // Any registered task for the period aborts with a NullPointerException
                throw null;
            }
        }
    }
}
