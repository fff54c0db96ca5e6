/*
 * Sets a TextView's text to the CharSequence the extractor derives from the user map. bind also
 * registers the superclass's detach listener before it writes; rebind skips that step and only
 * rewrites the text.
 */
package app.im.value.impl

import android.widget.TextView
import com.zalvolia.android.ecp.model.UserInfo

class TextViewTarget(view: TextView) : ViewRequestTarget<TextView, CharSequence>(view) {

    override fun bind(map: Map<Long, UserInfo>, extractor: ValueExtractor<CharSequence>) {
        super.bind(map, extractor)
        applyValue(map, extractor)
    }

    override fun rebind(map: Map<Long, UserInfo>, extractor: ValueExtractor<CharSequence>) {
        applyValue(map, extractor)
    }

    fun applyValue(map: Map<Long, UserInfo>, extractor: ValueExtractor<CharSequence>) {
        view.text = extractor.extract(map)
    }
}
