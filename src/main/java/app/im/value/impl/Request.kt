/*
 * Contract for a load that can be started and cleared; ViewRequestTarget clears it on detach.
 */
package app.im.value.impl

interface Request {

    fun start()

    fun clear()

}
