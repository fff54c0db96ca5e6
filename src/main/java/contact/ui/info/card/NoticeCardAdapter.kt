/*
 * Info card variant whose rows start with a tappable, notice-coloured user line, followed by the
 * row's ordinary messages. It overrides only bindInfoItems and keeps the base class's card shape,
 * divider and title handling. It reuses createInfoTextView so spacing and styling match other
 * cards.
 */
package contact.ui.info.card

import app.base.viewbinding.BindingViewHolder
import app.contact.binding.UserCardFieldBinding
import app.contact.infocard.InfoActionRow
import app.contact.infocard.InfoRow
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getColor

class NoticeCardAdapter : InfoCardAdapter<InfoRow>() {
    /**
     * Nullable callback taking a Long for the host to set; nothing in this class invokes it
     * directly.
     */
    var onItemClickListener: ((Long) -> Unit)? = null

    override fun bindInfoItems(holder: BindingViewHolder<UserCardFieldBinding>, info: InfoRow) {
        // Every row bound here must be an InfoActionRow; any other InfoRow throws
        // ClassCastException at this cast.
        val rawRow = info as InfoActionRow
        val parent = holder.binding.messagesContainer
        parent.removeAllViews()

        // 第一行为可点击的用户信息，其余为普通信息
        val size = rawRow.messages.size + 1
        if (size > 0) {
            for (i in 0 until size) {
                val textView = createInfoTextView(parent.context, i)
                // Index 0 also makes createInfoTextView skip the top margin, so the user line sits
                // at the top of the column.
                if (i == 0) {
                    textView.apply {
                        this.text = rawRow.userMessage.text
                        setTextColor(getColor(R.color.ecp_common_notice_7))
                        // The listener receives both this adapter and the row, so a tap can be
                        // handled with this row's data.
                        setOnClickListener(InfoCardCallbackClickListener(this@NoticeCardAdapter, rawRow))
                    }
                } else {
                    val message = rawRow.messages.getOrNull(i - 1)
                    textView.text = message?.text
                }
                parent.addView(textView)
            }
        }
    }
}
