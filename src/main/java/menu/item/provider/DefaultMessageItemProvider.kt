package menu.item.provider

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.menu.MessageMenu
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem

/**
 * The menu's items in a row, each its icon over its label; a tap runs the item's action for the
 * message and closes the menu.
 */
class DefaultMessageItemProvider(
    private val menuContext: MessageMenu<*>.MenuContext,
    private val item: UserMsgItem<*>
) : MessageItemProvider {
    override fun createView(): LinearLayout {
        val context = menuContext.context
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.setBackgroundColor(Color.parseColor("#FF1F2329"))
        for (model in menuContext.items) {
            val text = TextView(context)
            text.text = model.label
            text.setTextColor(Color.WHITE)
            text.gravity = Gravity.CENTER
            text.setPadding(24, 16, 24, 16)
            model.iconDrawable?.let { text.setCompoundDrawablesWithIntrinsicBounds(0, it, 0, 0) }
            text.setOnClickListener {
                menuContext.dismiss()
                model.listener(model)
            }
            row.addView(text)
        }
        return row
    }
}
