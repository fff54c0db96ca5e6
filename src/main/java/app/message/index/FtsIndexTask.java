/*
 * Pages through the msg table newest first on a background task, taking rows with a create time
 * below a cutoff, 1000 per query, and moves the cutoff down to the oldest row of each page. The
 * cutoff is persisted after every page, or set to -1 once a query returns nothing. The loop also
 * stops on a query error or after 1000 pages. The total elapsed time is then reported.
 */
package app.message.index;

import com.bytedance.im.core.internal.db.IMConversationDao;
import com.bytedance.im.core.internal.db.IMMsgDao$DBMsgColumn;
import com.bytedance.im.core.model.Message;

import app.im.core.listener.IMClient;
import app.im.db.ImDbUtils;
import app.lib.im.sdk.core.storage.database.DBCursor;
import app.lib.im.sdk.core.storage.database.impl.wcdb.DBCursorImpl;
import im.core.db.helper.IMDBHelper;
import app.im.sdk.core.metrics.DbMonitor;
import app.im.core.util.ImLogger;
import app.lib.im.sdk.core.base.ConfigManager;
import app.im.task.BackgroundTask;
import app.im.task.TaskExecutor;
import im.sdk.util.IMUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FtsIndexTask implements Runnable {

    /**
     * Starting exclusive upper bound on create time; run copies it into a local, so this field
     * never changes.
     */
    public final long beforeTime;

    public FtsIndexTask(long beforeTime) {
        this.beforeTime = beforeTime;
    }

    @Override
    public void run() {
        // The work runs on TaskExecutor, so run returns without waiting for any query.
        TaskExecutor.submit(new BackgroundTask() {

            @Override
            public Object call() {
                long beforeTime = FtsIndexTask.this.beforeTime;
                // When loading is disabled, nothing is queried or stored.
                if (IMUtils.isLoadEnabled()) {
                    long start = System.currentTimeMillis();
                    int n = 0;
                    for (; ; ) {
                        n++;
                        long timeConsuming = System.currentTimeMillis();
                        List<Message> list = new ArrayList<>();
                        DBCursor cursor = null;
                        try {
                            IMMsgDao$DBMsgColumn column = IMMsgDao$DBMsgColumn.COLUMN_CREATE_TIME;
                            // With beforeTime 5000 the filter is key<5000, newest first, so each
                            // page continues strictly below the previous one.
                            String sql = "select rowid,* from msg"
                                    + " where "
                                    + column.key + "<" + beforeTime
                                    + " order by " + column.key + " desc limit 1000";
                            cursor = ImDbUtils.rawQuery(sql, null);
                            Objects.requireNonNull(IMClient.getInstance().getOptions());
                            // A cursor of another type throws ClassCastException here, which the
                            // catch below turns into a stop.
                            while (((DBCursorImpl) cursor).moveToNext()) {
                                list.add(IMConversationDao.c(cursor));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ImLogger.error("imsdk", "IMMsgDao buildIndex", e);
                            IMUtils.reportException(e);
                            // Stopping on error leaves the stored cutoff at the last successful
                            // page.
                            break;
                        } finally {
                            // Runs on success and failure; cursor is still null if rawQuery threw.
                            IMDBHelper.closeCursor(cursor);
                        }
                        if (list.size() > 0) {
                            Objects.requireNonNull(IMClient.getInstance().getOptions());
                            // Rows are in descending order, so the last one is the oldest; a page
                            // ending at 4200 makes the next query use key<4200.
                            beforeTime = list.get(list.size() - 1).getCreatedAt();
                            String key = ConfigManager.getInstance().getKey("saved_msg_fts_index_ts");
                            ((ConfigManager.StoreImpl) ConfigManager.store).putLong(key, beforeTime);
                            String msg = "buildIndex times=" + n + " size=" + list.size() + " cost=" + (System.currentTimeMillis() - timeConsuming);
                            if (IMClient.getInstance().bridge.getLogger() != null) {
                                IMClient.getInstance().bridge.getLogger().log(msg);
                            } else {
                                ImLogger.info("imsdk", msg);
                            }
                        } else {
                            // -1 records that no older rows remain.
                            String key = ConfigManager.getInstance().getKey("saved_msg_fts_index_ts");
                            ((ConfigManager.StoreImpl) ConfigManager.store).putLong(key, -1L);
                            break;
                        }

                        //最多尝试次数
                        if (n >= 1000) {
                            // Caps a run at 1000 pages, at most 1,000,000 rows.
                            break;
                        }
                    }
                    // The metric name carries the page count, e.g. IMMsgDao_buildIndex_3 after
                    // three passes, and start covers the whole loop.
                    DbMonitor.getInstance().reportCost("IMMsgDao_buildIndex_" + n, start);
                }
                // Returns TRUE whether pages were read, skipped or stopped by an error.
                return Boolean.TRUE;
            }
        }, null);
    }

}
