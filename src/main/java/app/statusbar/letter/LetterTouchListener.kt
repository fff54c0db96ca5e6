package app.statusbar.letter

/**
 * Told by a letter side bar which letter the finger is on (its index and the touch's y in the
 * bar), and when the letter tip should show or hide.
 */
interface LetterTouchListener {
    fun onLetterChanged(letter: String, index: Int, touchY: Float)

    fun onTipsVisibilityChanged(visible: Boolean)
}
