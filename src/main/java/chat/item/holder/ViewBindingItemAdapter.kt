package chat.item.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.im.util.BaseBindingAdapter
import chat.item.model.ChatItem

/**
 * Hands the binding factory to BaseBindingAdapter unchanged and limits items to ChatItem.
 */
abstract class ViewBindingItemAdapter<T : ChatItem, VB : ViewBinding>(
    createViewBinding: (LayoutInflater, ViewGroup, Boolean) -> VB
) : BaseBindingAdapter<T, VB>(createViewBinding)
