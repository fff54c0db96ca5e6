package app

/**
 * The keyboard height last measured on screen, in pixels (0 until one is measured); it is also
 * kept in the "keyboard.info" preferences.
 */
object KeyboardConfig {
    @JvmStatic
    var actualHeight: Int = 0
}
