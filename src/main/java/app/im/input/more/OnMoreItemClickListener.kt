/*
 * Callback reporting a clicked icon item together with its list position.
 */
package app.im.input.more

import app.im.input.icon.InputIconBean

interface OnMoreItemClickListener {

    fun onMoreItemClick(item: InputIconBean, position: Int)
}
