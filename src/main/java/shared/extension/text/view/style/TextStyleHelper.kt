package shared.extension.text.view.style

import android.widget.TextView

/**
 * Sets a text view's text in one colour.
 */
object TextStyleHelper {
    @JvmStatic
    fun setColoredText(view: TextView, text: CharSequence, color: Int) {
        view.text = text
        view.setTextColor(color)
    }
}
