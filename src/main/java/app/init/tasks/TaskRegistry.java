/*
 * Process-wide static state for task scheduling: listener lists for three kinds of task notice,
 * lists of pending, delayed and feed-show task entries, a name-keyed map of task descriptions, and
 * two queues of PriorityTask entries. None of these collections is synchronized by itself.
 */
package app.init.tasks;

import com.bytedance.lego.init.model.DelayTaskInfo;
import com.bytedance.lego.init.model.FeedShowTaskInfo;

import app.init.tasks.model.PriorityTask;
import app.init.tasks.model.TaskInfo;
import app.init.tasks.model.TaskSummary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TaskRegistry {

    public static final List<TaskListener> taskListeners = new ArrayList<>();
    public static final List<DelayTaskListener> delayTaskListeners = new ArrayList<>();
    public static final List<FeedShowTaskListener> feedShowTaskListeners = new ArrayList<>();

    /**
     * These three start as null rather than empty, so readers must null-check them before use.
     */
    public static List<TaskSummary> pendingTasks = null;
    public static List<DelayTaskInfo> delayTaskInfos = null;
    public static List<FeedShowTaskInfo> feedShowTaskInfos = null;
    public static final Map<String, TaskInfo> taskInfoMap = new HashMap<>();
    public static List<PriorityTask> priorityQueue = new LinkedList<>();
    public static List<PriorityTask> runningQueue = new LinkedList<>();
}
