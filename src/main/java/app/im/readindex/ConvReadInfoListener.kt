/*
 * Callback interface; onConReadInfoUpdate receives changed conversation ids, possibly null.
 */
package app.im.readindex

interface ConvReadInfoListener {
    fun onConReadInfoUpdate(convIds: List<String>?)

    fun onQueryRadInfo()
}
