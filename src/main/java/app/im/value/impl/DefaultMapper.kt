/*
 * Holds a mutable mapper, initially placeholderLoader, which every LoadRequest inherits.
 */
package app.im.value.impl

import com.zalvolia.android.ecp.im.impl.user.loader.placeholderLoader

open class DefaultMapper {
    var mapper = placeholderLoader
}
