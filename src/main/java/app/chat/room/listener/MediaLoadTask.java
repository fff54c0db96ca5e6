/*
 * Fills the shared static MediaCache.mediaList with one MediaInfo per row of the device's external
 * MediaStore videos and images. Each entry carries name, path, size, modification time, width,
 * height and a type tag, and video entries also get a duration. The two queries are separate
 * passes, each behind its own PatchProxy check, and each closes its cursor in a finally block.
 */
package app.chat.room.listener;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity;
import com.zalvolia.android.ecp.im.impl.media.MediaInfo;

import app.im.media2.MediaCache;

public final class MediaLoadTask implements Runnable {
    public final ChatRoomActivity activity;

    public MediaLoadTask(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatRoomActivity chatRoomActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{chatRoomActivity}, null, null, true, 9038).isSupported) {
            // Scan videos first, then images, into the shared media list
            MediaCache mediaCache = MediaCache.INSTANCE;
            Context application = chatRoomActivity.getApplication();
            if (!PatchProxy.proxy(new Object[]{application}, mediaCache, null, false, 10243).isSupported) {
                Cursor cursor = null;
                try {
                    // A null projection returns every column, and the sort order "date_modified"
                    // is ascending, so older files are appended before newer ones. A null cursor
                    // adds nothing.
                    cursor = application.getContentResolver()
                            .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_modified");
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String name = cursor.getString(cursor.getColumnIndex("_display_name"));
                            String path = cursor.getString(cursor.getColumnIndex("_data"));
                            long size = cursor.getLong(cursor.getColumnIndex("_size"));
                            long dateModified = cursor.getLong(cursor.getColumnIndex("date_modified"));
                            // Width and height are read and stored as strings, not parsed into
                            // numbers.
                            String width = cursor.getString(cursor.getColumnIndex("width"));
                            String height = cursor.getString(cursor.getColumnIndex("height"));
                            long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                            // Every video entry gets the tag 4098 and every image entry below gets
                            // 4097.
                            MediaInfo info = new MediaInfo(name, path, size, dateModified, width, height, 4098);
                            // Duration is set after construction because the constructor takes no
                            // duration. Image entries get none.
                            info.setVideoDuration(duration);
                            // Entries are appended after whatever mediaList already holds, and
                            // nothing here clears it first.
                            MediaCache.mediaList.add(info);
                        }
                    }
                } finally {
                    // Closing the cursor in finally releases it even when reading a row throws.
                    // Such an exception still propagates, so the image pass below does not run.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            Context imageApplication = chatRoomActivity.getApplication();
            // The image pass is checked on its own, so it still runs when PatchProxy took over
            // only the video pass.
            if (!PatchProxy.proxy(new Object[]{imageApplication}, mediaCache, null, false, 10242).isSupported) {
                Cursor cursor = null;
                try {
                    cursor = imageApplication.getContentResolver()
                            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_modified");
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String name = cursor.getString(cursor.getColumnIndex("_display_name"));
                            String path = cursor.getString(cursor.getColumnIndex("_data"));
                            long size = cursor.getLong(cursor.getColumnIndex("_size"));
                            long dateModified = cursor.getLong(cursor.getColumnIndex("date_modified"));
                            String width = cursor.getString(cursor.getColumnIndex("width"));
                            String height = cursor.getString(cursor.getColumnIndex("height"));
                            // Image entries keep the same field order as video entries, apart from
                            // the tag and the missing duration.
                            MediaCache.mediaList.add(new MediaInfo(name, path, size, dateModified, width, height, 4097));
                        }
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    }
}
