package app.im.readindex

/**
 * The steps a pushed packet's TraceStruct records the time of.
 */
object TraceType {
    const val RECEIVE = 0
    const val DECODED = 1
}
