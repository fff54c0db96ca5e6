// Stand-in for the picture selector library under the name the open bridge module imports it.
package lib.picture.selector.core

typealias RequestDispatcher = common.picker.library.core.RequestDispatcher
