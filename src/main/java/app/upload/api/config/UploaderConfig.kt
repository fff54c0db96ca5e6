/*
 * Immutable uploader settings: credentials, space name and domain must be supplied, while
 * serverParams defaults to a query string built from the app id, device id and region when the
 * instance is created; slice size defaults to 5242880 and one socket.
 */
package app.upload.api.config

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.ss.android.common.applog.AppLog

data class UploaderConfig(
    val accessKeyID: String,
    val secretAccessKey: String,
    val sessionToken: String,
    val spaceName: String,
    val domain: String,
    val serverParams: String = StringBuilder("appid=").append(AppConfigDelegate.aid)
        .append("&did=").append(AppLog.getDeviceId()).append("&Region=").append(AppConfigDelegate.region).toString(),
    val processActionType: Int = 0,
    val sliceSize: Int =        5242880,
    val socketNum: Int = 1,
    val backupNetworkType: Int  = 0,
    val mainNetworkType: Int = 1,
)
