/*
 * Supplies the lambda that DelayedClickListener runs when a click is accepted.
 */
package app.task

import android.view.View

class FunctionClickListener(val listener: ((View) -> Unit), delayMillis: Long) : DelayedClickListener(delayMillis) {

}
