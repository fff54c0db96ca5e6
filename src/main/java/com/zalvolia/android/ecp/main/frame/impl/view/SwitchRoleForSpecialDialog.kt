/*
 * Shows a dialog with a cancel button and a list of MemberInfo rows backed by a MultiTypeAdapter.
 * The constructor inflates the binding, makes it the content view, wires cancel to dismiss and
 * builds the list, so binding and adapter are assigned during construction. Row clicks reach a
 * ConfirmSwitchAction that holds this dialog. show and dismiss drop any exception the base Dialog
 * throws.
 */
package com.zalvolia.android.ecp.main.frame.impl.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.SwitchRoleForSpecialBinding
import app.switchrole.dialog.ConfirmSwitchAction
import app.switchrole.dialog.MemberItemBinder
import app.animation.setDebouncedClick
import com.drakeet.multitype.MultiTypeAdapter as ChatItemList
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.MemberInfo

class SwitchRoleForSpecialDialog(context: Context) : Dialog(context) {
    lateinit var binding: SwitchRoleForSpecialBinding
    lateinit var adapter: ChatItemList
    var dialog: Dialog? = null

    init {
        binding = SwitchRoleForSpecialBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.content)
        binding.cancel.setDebouncedClick {
            dismiss()
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 12607).isSupported) {
            return
        }
        val itemAdapter = ChatItemList()
        val itemBinder = MemberItemBinder()
        // Clicks on any MemberInfo row are routed to ConfirmSwitchAction, which is given this
        // dialog.
        itemBinder.onItemClick = ConfirmSwitchAction(this)
        @Suppress("UNCHECKED_CAST")
        itemAdapter.register(MemberInfo::class.java as Class<Any>, itemBinder)
        adapter = itemAdapter
        binding.rlRoleList.adapter = adapter
        binding.rlRoleList.layoutManager = LinearLayoutManager(context)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, null, false, 12603).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // Window settings are applied after super.onCreate; the safe calls skip them if the dialog
        // has no window.
        getWindow()?.setWindowAnimations(R.style.DialogAnimation)
        getWindow()?.setBackgroundDrawableResource(R.color.transparent)
    }

    override fun show() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 12608).isSupported) {
            return
        }
        try {
            super.show()
        } catch (e: Exception) {
            // Exceptions are ignored.
        }
    }

    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 12606).isSupported) {
            return
        }
        try {
            super.dismiss()
        } catch (e: Exception) {
            // Exceptions are ignored.
        }
    }
}
