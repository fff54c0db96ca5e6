package app.login.pattern

/**
 * Told when the input reaches its pattern's full length (with the text, blanks removed) and when
 * it falls short of it again.
 */
interface PatternListener {

    fun onInputComplete(input: String)

    fun onInputIncomplete()
}
