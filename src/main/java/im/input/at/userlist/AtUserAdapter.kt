/*
 * Turns a list of AtSelectBean into RecyclerView rows for the mention picker, with an optional
 * leading at-all row and letter section headers. When viewModel.canMentionAll() is true, position
 * 0 is the at-all row and every later position maps to items[position - 1]. getItemCount,
 * getItemId, getItemViewType, getItem and getHeaderId each apply that same shift, so they must
 * stay in agreement. Row clicks go to SelectToggleClickListener or CallbackClickListener, which
 * receive this adapter. Every overridden method first offers the call to PatchProxy and returns
 * PatchProxy's result when it is supported.
 */
package im.input.at.userlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im.ui.binding.AtAllUserItemBinding
import app.im.ui.binding.AtUserItemBinding
import com.app.android.base.ui.recycler.SectionHeaderAdapter
import app.animation.UiUtils
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.ui.getScale
import java.util.Locale

/**
 * 查群员列表 适配器
 */
class AtUserAdapter(
    val items: ArrayList<AtSelectBean>,
    @JvmField val viewModel: MentionViewModel,
) : RecyclerView.Adapter<AtUserAdapter.BaseViewHolder>(),
    SectionHeaderAdapter<RecyclerView.ViewHolder> {

    companion object {
        /**
         * javaClass here is evaluated inside the companion object, so it names the companion's
         * class rather than the adapter.
         */
        val TAG: String = javaClass.simpleName
        // @所有人的特殊类型
        const val TYPE_AT_ALL = 0
        // 普通用户类型
        const val TYPE_USER = 1
    }

    /**
     * Implemented by AtUserSelectionHandler, which answers at-all with the id -1 and a user click
     * with that uid, and applies selection changes to the view model.
     */
    interface SelectionListener {
        fun onAtAllSelected()
        fun onSelectChanged(uid: Long, selected: Boolean)
        fun onUserClicked(uid: Long)
    }

    @JvmField
    var listener: SelectionListener? = null

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 10005)
        if (result.isSupported) return result.result as Int
        // Example: 5 members with at-all allowed gives 6 rows.
        return if (viewModel.canMentionAll()) {
            items.size + 1  // 多一个"@所有人"选项
        } else {
            items.size
        }
    }

    override fun getItemId(position: Int): Long {
        val result = PatchProxy.proxy(arrayOf<Any?>(position), this, null, false, 10002)
        if (result.isSupported) return result.result as Long
        val bAddAtAll = viewModel.canMentionAll()
        // The at-all row gets id 0; any other row passes its shifted position to the base
        // implementation.
        return if (position == 0 && bAddAtAll) 0 else super.getItemId(if (bAddAtAll) position - 1 else position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, null, false, 10004)
        if (result.isSupported) return result.result as BaseViewHolder
        return if (viewType == TYPE_AT_ALL) {
            val binding = AtAllUserItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            AtAllViewHolder(binding)
        } else {
            val binding = AtUserItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            UserViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(position), this, null, false, 10003)
        if (result.isSupported) return result.result as Int
        // canMentionAll is read on every call, so a change in it needs notifyDataSetChanged to
        // keep the counts and view types RecyclerView holds in step.
        return if (viewModel.canMentionAll() && position == 0) TYPE_AT_ALL else TYPE_USER
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, null, false, 10011).isSupported) return
        when (holder) {
            is UserViewHolder -> {
                val data = getItem(position)
                holder.binding.apply {
                    // 调整头像边距并更新选择框状态
                    if (viewModel.isAtAllSelected()) {
                        UiUtils.setLeftMargin(
                            ivHead,
                            (AppUtils.getDisplayMetrics(AppConfigDelegate).density * 12 * getScale() + 0.5f).toInt()
                        )
                        ivSelectUser.visibility = View.VISIBLE
                    } else {
                        UiUtils.setLeftMargin(
                            ivHead,
                            (AppUtils.getDisplayMetrics(AppConfigDelegate).density * 8 * getScale() + 0.5f).toInt()
                        )
                        ivSelectUser.visibility = View.GONE
                    }

                    ivSelectUser.isSelected = data.selected
                    tvNickName.text = data.name
                    tvSubName.text = UserCenter.getUserJobTitles(data.uid)

                    // 加载头像
                    IMApi.IMApiHelper.loadDefaultAvatar(ivHead, UserCenter.getUserAvatar(data.uid))

                    // A new listener is made on each bind, so it holds the bean and holder of the
                    // current position.
                    root.setOnClickListener(SelectToggleClickListener(this@AtUserAdapter, data, holder))
                }
            }

            is AtAllViewHolder -> {
                holder.binding.apply {
                    ivHead.setActualImageResource(R.drawable.ic_im_input_at_all_avatar)
                    root.setOnClickListener(CallbackClickListener(this@AtUserAdapter))
                }
            }
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(parent), this, null, false, 10006)
        if (result.isSupported) return result.result as RecyclerView.ViewHolder
        // parent!! throws if RecyclerView passes null.
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_at_user_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, null, false, 10013).isSupported) return
        // This goes through getItem, so the at-all row gets a new default bean whose headIndex "#"
        // is shown.
        val data = getItem(position)
        (holder.itemView as TextView).text =
            if (data.headIndex == "-1") "#" else data.headIndex.uppercase(Locale.getDefault())
    }

    override fun getHeaderId(position: Int): Long {
        val result = PatchProxy.proxy(arrayOf<Any?>(position), this, null, false, 10007)
        if (result.isSupported) return result.result as Long
        // -1 keeps the at-all row in its own header group. For members, the id is the char code of
        // the uppercased first character of headIndex, with "-1" mapped to '#'. For example, "b"
        // gives 66 and "-1" gives 35. An empty headIndex throws at [0].
        return if (viewModel.canMentionAll() && position == 0) {
            -1L
        } else {
            getItem(position).headIndex.let {
                if (it == "-1") '#'.code else it.uppercase(Locale.getDefault())[0].code
            }.toLong()
        }
    }

    fun getItem(position: Int): AtSelectBean {
        val result = PatchProxy.proxy(arrayOf<Any?>(position), this, null, false, 10009)
        if (result.isSupported) return result.result as AtSelectBean

        val bAddAtAll = viewModel.canMentionAll()
        if (position == 0 && bAddAtAll) {
            // Returns a new default AtSelectBean (uid 0, empty name) for the at-all row; that bean
            // is not in items.
            return AtSelectBean()
        }
        return if (bAddAtAll) items[position - 1] else items[position]
    }

    /**
     * 用户ViewHolder
     */
    inner class UserViewHolder(@JvmField val binding: AtUserItemBinding) : BaseViewHolder(binding.root)

    /**
     * @所有人 ViewHolder
     */
    inner class AtAllViewHolder(val binding: AtAllUserItemBinding) : BaseViewHolder(binding.root) {
        init {
            // The count is taken from items.size once, when the holder is created;
            // onBindViewHolder does not set this text again when the holder is reused.
            binding.tvNickName.text = IMApi.IMApiHelper.getApplication().getString(R.string.im_at_all, items.size)
        }
    }

    /**
     * 基础ViewHolder
     */
    sealed class BaseViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * 标题ViewHolder
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
