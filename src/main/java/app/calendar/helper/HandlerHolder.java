/*
 * Wraps one Android Handler in an object whose public handler field can be reassigned.
 */
package app.calendar.helper;

import android.os.Handler;

// 包含一个handler对象
public class HandlerHolder {
    public Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }

}
