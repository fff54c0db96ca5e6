// Stand-in for the downloader SDK's ListenerType: whom a download listener serves, the main thread,
// a sub thread or the notification.
package com.ss.android.socialbase.downloader.constants;

public enum ListenerType {
    MAIN,
    SUB,
    NOTIFICATION
}
