package app.login.pattern

/**
 * Callers receive text through onMessage and a separate end signal through onDone.
 */
interface PatternListener {

    fun onMessage(message: String)

    fun onDone()
}
