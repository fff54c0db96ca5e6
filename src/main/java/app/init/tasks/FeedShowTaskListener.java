/*
 * Callback interface that receives a list of feed-show task descriptions in one call.
 */
package app.init.tasks;

import com.bytedance.lego.init.model.FeedShowTaskInfo;

import java.util.List;

public interface FeedShowTaskListener {
    void notifyFeedShowTasks(List<FeedShowTaskInfo> feedShowTaskInfoList);
}
