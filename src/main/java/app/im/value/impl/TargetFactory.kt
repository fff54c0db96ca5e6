/*
 * Chooses a target by the view's runtime type: TextView first, then ImageView, and
 * ConsumerViewTarget for any other view. The cast is unchecked, so R must match the chosen target.
 */
package app.im.value.impl

import android.view.View
import android.widget.ImageView
import android.widget.TextView

object TargetFactory {

    fun <T : View, R> targetBinder(view: View): ViewRequestTarget<T, R> {
        if (view is TextView) {
            return TextViewTarget(view) as ViewRequestTarget<T, R>
        }
        if (view is ImageView) {
            return ImageTarget(view) as ViewRequestTarget<T, R>
        }

        return ConsumerViewTarget(view) as ViewRequestTarget<T, R>
    }
}
