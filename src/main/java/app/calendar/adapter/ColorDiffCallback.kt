/*
 * Treats items as Numbers and compares their Int values, so the identity and content checks always
 * agree.
 */
package app.calendar.adapter

import androidx.recyclerview.widget.DiffUtil

object ColorDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as Number).toInt() == (newItem as Number).toInt()
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as Number).toInt() == (newItem as Number).toInt()
    }
}
