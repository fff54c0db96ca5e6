/*
 * Read-only holder for app id, timestamp, nonce, signature, JS API list, org id and url.
 */
package com.zalvolia.android.ecp.webview.auth

import androidx.annotation.Keep

@Keep
class AuthParam (
    val app_id: String,
    val timestamp: String,
    val noncestr: String,
    val signature: String,
    val jsapi_list: List<String>,
    val org_id: Long,
    val url:String
)
