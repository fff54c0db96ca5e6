/*
 * Base fragment for tabs; its refresh and intent hooks do nothing unless overridden.
 */
package home.tabs

import android.content.Intent
import app.ui.base.BaseContentFragment

open class LayoutFragment(contentLayoutId: Int = 0) : BaseContentFragment(contentLayoutId) {

    open fun onRefresh() {

    }

    open fun onIntent(intent: Intent?) {

    }
}
