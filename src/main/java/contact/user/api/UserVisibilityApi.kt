package contact.user.api

import com.zalvolia.android.ecp.model.AddressBookSearchResp
import com.zalvolia.android.ecp.model.GetClassVisibleUsersResp
import com.zalvolia.android.ecp.model.GetDepartmentVisibleUsersResp
import com.zalvolia.android.ecp.model.GetUserNotInDepartmentsResp
import com.zalvolia.android.ecp.model.GetUserVisibleClassResp
import com.zalvolia.android.ecp.model.GetUserVisibleDepartmentsResp
import com.zalvolia.android.ecp.model.PersonalSearchParam

/**
 * What an organization's members, classes and departments the current user may see; the contacts
 * repositories read through it (InstitutionRemoteDataSource asks the backend).
 */
interface UserVisibilityApi {
    suspend fun getUserNotInDepartments(orgID: Long): GetUserNotInDepartmentsResp

    suspend fun searchAddressBook(orgID: Long, keyWord: String, param: PersonalSearchParam): AddressBookSearchResp

    suspend fun getUserVisibleClass(orgID: Long): GetUserVisibleClassResp

    suspend fun getUserVisibleDepartments(orgID: Long): GetUserVisibleDepartmentsResp

    suspend fun getDepartmentVisibleUsers(orgID: Long, deptID: Long): GetDepartmentVisibleUsersResp

    suspend fun getClassVisibleUsers(orgID: Long, classID: Long): GetClassVisibleUsersResp
}
