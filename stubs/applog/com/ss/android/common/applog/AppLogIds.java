// The ids the analytics SDK stand-in (AppLog) knows: the server device id and install id (null
// while the device is not registered) and the signed-in user's id. Kept in Java so that AppLog
// hands them out with the SDK's Java typing.
package com.ss.android.common.applog;

final class AppLogIds {
    static volatile String serverDeviceId;
    static volatile String installId;
    static volatile String userId;

    private AppLogIds() {
    }
}
