/*
 * Wraps a LifecycleOwner; LoadRequest receives it as its holder.
 */
package app.im.value.impl

import androidx.lifecycle.LifecycleOwner

class LifecycleHolder(val owner: LifecycleOwner)
