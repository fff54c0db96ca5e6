/*
 * Binds a user map to a plain view by running the consumer that the extractor builds from that
 * map. bind first lets the superclass register its detach listener; rebind only runs the consumer
 * again.
 */
package app.im.value.impl

import android.view.View
import com.zalvolia.android.ecp.model.UserInfo

class ConsumerViewTarget(view: View) : ViewRequestTarget<View, UserMapConsumer>(view) {

    override fun bind(map: Map<Long, UserInfo>, extractor: ValueExtractor<UserMapConsumer>) {
        super.bind(map, extractor)
        applyValue(map, extractor)
    }

    override fun rebind(map: Map<Long, UserInfo>, extractor: ValueExtractor<UserMapConsumer>) {
        applyValue(map, extractor)
    }

    fun applyValue(map: Map<Long, UserInfo>, extractor: ValueExtractor<UserMapConsumer>) {
        extractor.extract(map).accept(map)
    }
}
