/*
 * The about screen. onCreate inflates the view binding, sets it as the content view, and then
 * wires six rows so that each one opens its own fixed web page.
 */
package com.zalvolia.android.ecp.app.settings.impl

import android.os.Bundle
import android.view.LayoutInflater
import app.animation.openWebPage
import app.animation.setDebouncedClick
import app.settings.binding.AppAboutBinding
import com.zalvolia.android.ecp.basecomponent.BaseActivity

class AppAboutActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding:AppAboutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = AppAboutBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.root)
        // This must come after the inflate step, because initView reads the row views from
        // viewBinding.
        initView()
    }
    private fun initView() {
        // Every row uses setDebouncedClick with openWebPage, and the six handlers differ only in
        // the page address they pass.
        viewBinding.itemServiceAgreement.setDebouncedClick {
            openWebPage(
                "https://pages.example/magic/eco/runtime/release/6267d1420d79570478fe6b29?appType=ailamp"
            )
        }
        viewBinding.itemPrivacyAgreement.setDebouncedClick {
            openWebPage(
                "https://pages.example/magic/eco/runtime/release/6267cf28210aab042ca7c2fb?appType=ailamp"
            )
        }
        viewBinding.itemPersonalInfoInventory.setDebouncedClick {
            openWebPage(
                "https://pages.example/magic/eco/runtime/release/6267c4ea1188cf047f3d1ee7?appType=ailamp"
            )
        }
        viewBinding.itemPartnerInventory.setDebouncedClick {
            openWebPage(
                "https://pages.example/magic/eco/runtime/release/6267c5620b54dd0347808696?appType=ailamp"
            )
        }
        viewBinding.itemPermissionInventory.setDebouncedClick {
            openWebPage(
                "https://pages.example/magic/eco/runtime/release/6267c602210aab042ca7c28d?appType=ailamp"
            )
        }
        // This is the last row. Adding a row needs a matching view in the binding plus a handler
        // here.
        viewBinding.itemLogoutNotice.setDebouncedClick {
            openWebPage(
                "https://pages.example/magic/eco/runtime/release/6267c732cf51cf0359df5296?appType=ailamp"
            )
        }
    }
}
