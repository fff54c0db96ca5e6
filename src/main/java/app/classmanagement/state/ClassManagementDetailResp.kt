/*
 * Holds the class detail response; classInfo is null unless supplied.
 */
package app.classmanagement.state

import com.zalvolia.android.ecp.clazz.model.ManagementClass

data class ClassManagementDetailResp(
    val classInfo: ManagementClass? = null
)
