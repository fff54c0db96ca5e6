// Stand-in for the picture selector library under the name the open bridge module imports it.
package lib.picture.selector.core.listener

typealias PickCallback<T> = common.picker.library.core.listener.PickCallback<T>
