/*
 * Callback interface that receives a list of delayed-task descriptions in one call.
 */
package app.init.tasks;

import com.bytedance.lego.init.model.DelayTaskInfo;

import java.util.List;

public interface DelayTaskListener {
    void notifyDelayTasks(List<DelayTaskInfo> delayTaskInfoList);
}
