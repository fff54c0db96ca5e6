/*
 * Shows a full-screen dialog that confirms forwarding to one or more conversations. The caller
 * must set items and onCloseCallback before the view is created, since createContentView reads
 * items only then. More than one item fills a RecyclerView of conversations, and exactly one shows
 * that conversation's avatar and name. An empty list changes neither view's visibility. Send
 * invokes the callback and then dismisses. Cancel, a tap on the root outside the content panel,
 * and the back key only dismiss.
 */
package app.chat.view

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.emoji.ConversationListItem
import app.dialog.BaseFullScreenDialogFragment
import app.im.ui.binding.ForwardDialogBinding
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.im.impl.chat.adapter.ForwardToMultiChatAdapter
import com.zalvolia.android.ecp.ui.getScale

class ForwardDialogFragment : BaseFullScreenDialogFragment() {
    var onCloseCallback: (() -> Unit)? = null
    var items: ArrayList<ConversationListItem> = arrayListOf()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ForwardDialogBinding.inflate(inflater, container, false)

        if (items.isNotEmpty()) {
            if (items.size > 1) {
                binding.gpSingleChat.visibility = View.GONE
                binding.rvMultiChat.visibility = View.VISIBLE
                binding.rvMultiChat.adapter = ForwardToMultiChatAdapter().apply {
                    addAll(items)
                }
                binding.rvMultiChat.addItemDecoration(ForwardItemDecoration())
            } else {
                binding.gpSingleChat.visibility = View.VISIBLE
                binding.rvMultiChat.visibility = View.GONE

                val item = items.first()
                item.bindAvatar(binding.ivSingleChatHead)
                binding.tvSingleChatName.text = item.name
            }
        }

        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvSend.setOnClickListener {
            // The callback runs only from Send, before dismissal, so every other close path leaves
            // it uncalled.
            onCloseCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.rootView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.clContent.setOnClickListener {
            // 拦截点击，避免触发外层关闭
        }

        return binding.rootView
    }

    override fun configureDialog() {
        super.configureDialog()
        dialog?.setCancelable(true)
        // Back is consumed here and closes through dismissAllowingStateLoss, like the buttons;
        // other keys return false and pass on.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(
                dialogInterface: DialogInterface?,
                keyCode: Int,
                keyEvent: KeyEvent?
            ): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissAllowingStateLoss()
                    return true
                }
                return false
            }
        })
    }

    /**
     * Lays the children out as five columns: position p sits in column p % 5 and row p / 5. The
     * gap is dpToPx for 16 with the display density and getScale(). The left inset is column × gap
     * / 5 with integer division, so with a 32 px gap column 3 gets 19 px. Rows after the first get
     * a full gap on top, and right and bottom stay zero.
     */
    class ForwardItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemPosition = parent.getChildAdapterPosition(view)
            val column = itemPosition % 5
            outRect.left = if (column == 0) 0 else {
                val scale = getScale()
                column * AppUtils.dpToPx(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 16, scale, 0.5f).toInt() / 5
            }
            outRect.right = 0
            val row = itemPosition / 5
            outRect.top = if (row == 0) 0 else {
                val scale = getScale()
                AppUtils.dpToPx(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 16, scale, 0.5f).toInt()
            }
            outRect.bottom = 0
        }
    }
}
