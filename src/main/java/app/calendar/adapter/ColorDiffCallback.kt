package app.calendar.adapter

import d.t.a.n_2

/**
 * Both checks compare items by integer value, so identity equals content.
 */
object ColorDiffCallback : n_2.e_2<Any>() {
    override fun a(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as Number).toInt() == (newItem as Number).toInt()
    }

    override fun b(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as Number).toInt() == (newItem as Number).toInt()
    }
}
