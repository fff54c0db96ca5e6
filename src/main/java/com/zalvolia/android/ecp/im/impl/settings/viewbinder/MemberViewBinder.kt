/*
 * Binds each MemberSortKey row by loading a default avatar, derived from the key's name, into the
 * row's head image.
 */
package com.zalvolia.android.ecp.im.impl.settings.viewbinder

import com.zalvolia.android.ecp.im.api.IMApi
import app.im.ui.binding.ItemMemberBinding
import app.im.util.BaseBindingAdapter
import im.group.member.model.MemberSortKey

class MemberViewBinder : BaseBindingAdapter<MemberSortKey, ItemMemberBinding>({ inflater, parent, attachToParent ->
    ItemMemberBinding.inflate(inflater, parent, attachToParent)
}) {
    override fun onBindViewHolder(holder: BindingViewHolder, item: MemberSortKey) {
        // The avatar is reloaded on every bind, so recycled rows never keep a previous member's
        // image.
        IMApi.IMApiHelper.loadDefaultAvatar(holder.binding.headImage, item.name)
    }
}
