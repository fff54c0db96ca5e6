// Stand-in for the picture selector library under the name the open bridge module imports it.
package lib.picture.selector.core

typealias PostLoadTask = common.picker.library.core.PostLoadTask
