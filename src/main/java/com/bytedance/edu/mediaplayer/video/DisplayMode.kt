/*
 * Lists display modes with integer values and maps each one to an integer image-layout option.
 */
package com.bytedance.edu.mediaplayer.video

enum class DisplayMode(val value: Int) {
    DISPLAY_MODE_DEFAULT(0),
    DISPLAY_MODE_ASPECT_FILL_X(1),
    DISPLAY_MODE_ASPECT_FILL_Y(2),
    DISPLAY_MODE_ASPECT_FIT(3),
    DISPLAY_MODE_ASPECT_FILL(4),
    DISPLAY_MODE_CUSTOM(5);

    /**
     * The option is unrelated to value: aspect fill has value 4 but gives 2, default gives 1, and
     * the other four modes all collapse to 0, so options cannot be mapped back to modes.
     */
    fun toImageLayoutOption(): Int {
        return when (this) {
            DISPLAY_MODE_DEFAULT -> {
                1
            }
            DISPLAY_MODE_ASPECT_FIT -> {
                0
            }
            DISPLAY_MODE_ASPECT_FILL_X -> {
                0
            }
            DISPLAY_MODE_ASPECT_FILL_Y -> {
                0
            }
            DISPLAY_MODE_ASPECT_FILL -> {
                2
            }
            DISPLAY_MODE_CUSTOM -> {
                0
            }
        }
    }
}
