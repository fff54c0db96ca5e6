/*
 * Loads an avatar into an ImageView by passing the string the extractor yields to
 * IMApiHelper.loadDefaultAvatar. bind first lets the superclass add its detach listener and then
 * loads; rebind skips the listener and only loads again.
 */
package app.im.value.impl

import android.widget.ImageView
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.UserInfo

class ImageTarget(view: ImageView) : ViewRequestTarget<ImageView, String>(view) {

    fun applyValue(map: Map<Long, UserInfo>, extractor: ValueExtractor<String>) {
        IMApi.IMApiHelper.loadDefaultAvatar(view, extractor.extract(map))
    }

    override fun rebind(map: Map<Long, UserInfo>, extractor: ValueExtractor<String>) {
        applyValue(map, extractor)
    }

    override fun bind(map: Map<Long, UserInfo>, extractor: ValueExtractor<String>) {
        super.bind(map, extractor)
        applyValue(map, extractor)
    }

}
