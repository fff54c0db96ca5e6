/*
 * Holds startTime, set to wall-clock milliseconds when the object is created.
 */
package app.util.timer

class ElapsedTimer {
    var startTime = System.currentTimeMillis()
}
