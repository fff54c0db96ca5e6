package com.dallaren.android.eb.store.api

/**
 * What a file copied into DCIM holds; the copy keeps an image or video MIME type only when it
 * matches the scene.
 */
enum class DCIMScene {
    IMAGE,
    VIDEO
}
