/*
 * Declares suspend calls for what the current user may see: the members of a department or class,
 * users not in departments, the visible classes and departments, and address-book search. Every
 * call takes a Long pageInfo to select the page.
 */
package contact.user.api

import com.zalvolia.android.ecp.model.AddressBookSearchResp
import com.zalvolia.android.ecp.model.GetClassVisibleUsersResp
import com.zalvolia.android.ecp.model.GetDepartmentVisibleUsersResp
import com.zalvolia.android.ecp.model.GetUserNotInDepartmentsResp
import com.zalvolia.android.ecp.model.GetUserVisibleClassResp
import com.zalvolia.android.ecp.model.GetUserVisibleDepartmentsResp
import com.zalvolia.android.ecp.model.PersonalSearchParam

interface UserVisibilityApi {
    /**
     * 获取用户可见部门下人员
     */
    suspend fun getDepartmentVisibleUsers(departmentId: Long, pageInfo: Long): GetDepartmentVisibleUsersResp

    /**
     * 获取用户可见班级下人员
     */
    suspend fun getClassVisibleUsers(classId: Long, pageInfo: Long): GetClassVisibleUsersResp

    /**
     * Fetches users not in departments, one page per pageInfo value.
     */
    suspend fun getUserNotInDepartments(pageInfo: Long): GetUserNotInDepartmentsResp

    /**
     * 通讯录搜索
     */
    suspend fun searchAddressBook(pageInfo: Long, keyword: String, searchType: PersonalSearchParam): AddressBookSearchResp

    /**
     * 获取当前用户可见班级列表
     */
    suspend fun getUserVisibleClass(pageInfo: Long): GetUserVisibleClassResp

    /**
     * 获取当前用户可见部门列表
     */
    suspend fun getUserVisibleDepartments(pageInfo: Long): GetUserVisibleDepartmentsResp
}
