package chat.item.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import chat.item.model.MsgItem

/**
 * Adapter whose holder just wraps a ViewBinding made by the given factory.
 */
abstract class ViewBindingAdapter<T : MsgItem, VB : ViewBinding>(
    private val createViewBinding: (LayoutInflater, ViewGroup, Boolean) -> VB
) : ItemAdapterBase<T, ViewBindingAdapter<T, VB>.BindingViewHolder>() {

    /**
     * attachToParent is false because RecyclerView adds holder views to the parent itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): BindingViewHolder =
        BindingViewHolder(
            createViewBinding(inflater, group, false)
        )

    /**
     * Inner class, so the holder's binding type is the adapter's VB.
     */
    inner class BindingViewHolder(
        val binding: VB
    ) : RecyclerView.ViewHolder(binding.root)
}
