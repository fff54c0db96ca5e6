/*
 * Hosts the other-institution screen. It sets the title bar text and, on first creation, places an
 * OtherInstitutionFragment into the container.
 */
package com.zalvolia.android.ecp.contact.impl.ui.other

import android.os.Bundle
import app.contact.binding.OtherInstitutionActivityBinding
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.viewbinding.BaseBindingActivity
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.ui.extension.getString as getResString

class OtherInstitutionActivity
  : BaseBindingActivity<OtherInstitutionActivityBinding>() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding.titleBar.setTitle(getResString(R.string.other_org))
    // After recreation the fragment manager restores the existing fragment, so adding one only
    // when the container is empty prevents a duplicate.
    if (supportFragmentManager.findFragmentById(R.id.container) == null) {
      IClassManagementApi.replaceFragment(this, R.id.container, OtherInstitutionFragment())
    }
  }
}
