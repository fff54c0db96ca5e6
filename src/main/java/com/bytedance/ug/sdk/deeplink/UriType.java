package com.bytedance.ug.sdk.deeplink;

/**
 * How a link reached the app: not yet known, an http(s) app link, a uri scheme carrying a zlink,
 * or a zlink read from the clipboard.
 */
public enum UriType {
    ILLEGAL,
    APP_LINKS,
    URI_SCHEME,
    CLIPBOARD
}
