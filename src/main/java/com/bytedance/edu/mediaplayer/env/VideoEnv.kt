/*
 * Pairs each named environment with the base URL string it carries.
 */
package com.bytedance.edu.mediaplayer.env

enum class VideoEnv(val url: String) {
    PRODUCTION("https://api.example/"),
    DEV("http://dev-gateway.example/")
}
