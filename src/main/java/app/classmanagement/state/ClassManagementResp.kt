/*
 * Pairs the joined and created class lists; either may be null, the default.
 */
package app.classmanagement.state

import com.zalvolia.android.ecp.clazz.model.ManagementClass

data class ClassManagementResp(
    val joinClasses: List<ManagementClass>? = null,
    val createdClasses: List<ManagementClass>? = null
)
