package com.zalvolia.android.ecp.classmanagement.impl

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.clazz.model.ManagementClass

/** The class detail's navigation actions, in the form of the navigation library's generated directions. */
class ClassManagementDetailFragmentDirections private constructor() {

    private data class ActionClassDetailFragmentToClassMemberListFragment(val jsonStrData: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_classDetailFragment_to_classMemberListFragment

        override fun getArguments(): Bundle = Bundle().apply { putString("jsonStrData", jsonStrData) }
    }

    companion object {
        fun actionClassDetailFragmentToClassMemberListFragment(jsonStrData: String): NavDirections =
            ActionClassDetailFragmentToClassMemberListFragment(jsonStrData)
    }
}

/** The navigation controller of the graph this fragment's view sits in, null outside any. */
fun Fragment.findNavControllerSafely(): NavController? {
    val root = view ?: return null
    return try {
        Navigation.findNavController(root)
    } catch (e: IllegalStateException) {
        null
    }
}

/** Opens the settings (the edit screen) of the class this detail screen was opened with. */
fun Activity.toClassSetting() {
    val classInfo = intent?.getSerializableExtra("class_management_detail_class_info") as? ManagementClass ?: return
    IClassManagementApi.getInstance()?.enterEditClass(this, classInfo)
}
