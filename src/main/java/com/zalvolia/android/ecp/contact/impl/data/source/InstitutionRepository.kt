/*
 * Builds the navigation data behind an organization's contact directory: the department tree, the
 * school, campus, period, grade and class hierarchy, and breadcrumb paths made of MembersSource
 * entries. Two snapshots are loaded lazily and then kept for the instance's lifetime: the
 * visible-departments response and the visible-class response. Most tree and path methods first
 * call checkUserVisibleDepartmentsCache or checkUserVisibleClassCache and then read from the
 * cached snapshot. User lists (department users, class users, users outside departments, and
 * search) go to dataSource on every call instead. Path builders stack on one another, for example
 * campus on school and class catalog on class. The companion shares one instance per orgId and
 * drops cached instances on logout.
 */
package com.zalvolia.android.ecp.contact.impl.data.source

import com.zalvolia.android.ecp.model.CampusOrganization
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.contact.impl.ui.member.data.RootDepartmentMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.SchoolMembersLoader
import com.zalvolia.android.ecp.contact.impl.util.ControlledRunner
import com.zalvolia.android.ecp.model.CustomGroup
import com.zalvolia.android.ecp.model.ClassTypeFieldScope
import com.zalvolia.android.ecp.model.GetClassVisibleUsersResp
import com.zalvolia.android.ecp.model.GetUserVisibleClassResp
import com.zalvolia.android.ecp.model.GetUserVisibleDepartmentsResp
import com.zalvolia.android.ecp.model.GradeOrganization
import com.zalvolia.android.ecp.model.JobKey
import com.zalvolia.android.ecp.model.MatchItem
import com.zalvolia.android.ecp.model.Org
import com.zalvolia.android.ecp.model.OrgType
import com.zalvolia.android.ecp.model.PeriodValue
import com.zalvolia.android.ecp.model.PersonalSearchParam
import com.zalvolia.android.ecp.model.RoleInfo
import com.zalvolia.android.ecp.model.SchoolOrganization
import com.zalvolia.android.ecp.model.UserInfo
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

import common.cache.BoundedLruCache

import app.env.callback.TaskCallback

import app.contact.model.item.CampusEntry
import app.contact.model.item.ClassEntry
import app.contact.model.item.ClassTypeEntry
import app.contact.model.item.DepartmentItem
import app.contact.model.item.GradeClassSection
import app.contact.model.item.GradeEntry
import app.contact.model.item.InstitutionSubordinateItem
import app.contact.model.item.RoleCatalogEntry
import app.contact.model.item.UserPickerNode

import contact.ui.state.source.ClassTypeMembersSource
import contact.ui.state.source.DepartmentMembersSource
import contact.ui.state.source.InstitutionMembersSource
import contact.ui.state.source.InterestClassMembersSource
import contact.ui.state.source.MembersSource
import contact.ui.state.source.PeriodMembersSource
import contact.ui.state.source.RoleCatalogMembersSource
import contact.ui.state.source.RootDepartmentMembersSource
import contact.ui.state.source.SchoolMembersSource

import contact.user.api.UserVisibilityApi

/**
 * Display labels. The first is appended once for each class-director role in
 * getClassDirectorRoleNames; the second names the InterestClassMembersSource entry in class and
 * interest-class paths.
 */
private const val GET_CLASS_DIRECTOR_ROLE_NAME = "班主任"
private const val GET_INTEREST_CLASS_NAME = "兴趣小班"

/**
 * orgId may be null, or may match none of the current user's orgs; org is then null. In that case
 * the cache checks load nothing, user queries return empty lists, and paths leave out the
 * institution entry.
 */
class InstitutionRepository(
    val orgId: Long?,
    private val dataSource: UserVisibilityApi,
) {
    /**
     * Null means not loaded yet. Only the private check methods assign these fields and nothing
     * here resets them, so an instance keeps serving the first snapshot it fetched.
     */
    private var userVisibleDepartments: GetUserVisibleDepartmentsResp? = null
    private var userVisibleClass: GetUserVisibleClassResp? = null
    /**
     * Resolved once, at construction, from the signed-in user's org list. If orgId is null or not
     * in that list, this is null.
     */
    private val org: Org? =
        UserInfoDelegate.currentSelfUserInfo()?.sortedOrgList?.find { it.orgID == orgId }
    /**
     * Departments and classes each have their own runner, so each cache is loaded under its own
     * runExclusive block and neither load waits on the other.
     */
    private val departmentsRunner = ControlledRunner<Unit>()
    private val classRunner = ControlledRunner<Unit>()

    /**
     * Returns null if departments could not be loaded or if the id is not in customGroupNodeMap.
     */
    suspend fun getCustomGroup(departmentId: Long): CustomGroup? {
        LogDelegator.d("InstitutionRepository", "getCustomGroup departmentId: $departmentId")
        checkUserVisibleDepartmentsCache()
        return userVisibleDepartments?.visibleTree?.customGroupNodeMap?.get(departmentId)
    }

    /**
     * A node whose parentID equals its own iD is treated as a top node and has no parent, which is
     * what ends the upward walk in getDepartmentPath. For example, node 7 with parent 5 returns
     * node 5, while node 5 with parent 5 returns null.
     */
    suspend fun getParentCustomGroup(departmentId: Long): CustomGroup? {
        LogDelegator.d("InstitutionRepository", "getParentCustomGroup departmentId: $departmentId")
        checkUserVisibleDepartmentsCache()
        val currentCustomGroup = userVisibleDepartments?.visibleTree?.customGroupNodeMap?.get(departmentId)
        return if (currentCustomGroup != null && currentCustomGroup.iD != currentCustomGroup.parentID) {
            userVisibleDepartments?.visibleTree?.customGroupNodeMap?.get(currentCustomGroup.parentID)
        } else null
    }

    suspend fun getRootDepartment(): DepartmentItem? {
        LogDelegator.d("InstitutionRepository", "getRootDepartment orgId: ${org?.orgID}")
        checkUserVisibleDepartmentsCache()
        val rootGroup =
            userVisibleDepartments?.visibleTree?.let {
                // This return exits getRootDepartment itself, not only the let block, when the
                // rootID node is missing. The user count defaults to 0 when the count map has no
                // entry.
                val customGroup = it.customGroupNodeMap?.get(it.rootID) ?: return null
                val userCount = it.deptIDDeptUserCnt?.get(customGroup.iD) ?: 0
                DepartmentItem(customGroup, userCount)
            } ?: return null
        return rootGroup
    }

    /**
     * Produces at most two entries: the institution, then the root department shown under the
     * generic organization label instead of its own name. Either entry is left out when its data
     * is missing.
     */
    suspend fun getRootDepartmentPath(): List<MembersSource> {
        checkUserVisibleDepartmentsCache()
        val path = mutableListOf<MembersSource>()
        org?.let {
            path.add(InstitutionMembersSource(it.orgID, it.orgName))
        }
        getRootDepartment()?.let {
            path.add(RootDepartmentMembersSource(it.customGroup.iD, getString(R.string.organization)))
        }
        return path
    }

    /**
     * Fetches users who belong to no department. The result is not cached, and each node carries
     * the constructor's orgId.
     */
    suspend fun getRootDepartmentUsers(): List<UserPickerNode> {
        val users = mutableListOf<UserPickerNode>()
        org ?: return users
        val resp = dataSource.getUserNotInDepartments(org.orgID)
        resp.userList?.let { list -> users.addAll(list.map { UserPickerNode(it, orgId = orgId) }) }
        return users
    }

    /**
     * Keeps the order of subjectionDeptIDList. Ids with no node in customGroupNodeMap are skipped
     * silently, and counts default to 0.
     */
    suspend fun getJoinedDepartments(): List<DepartmentItem> {
        LogDelegator.d("InstitutionRepository", "getJoinedDepartments orgId: ${org?.orgID}")
        val joinedGroups = mutableListOf<DepartmentItem>()
        checkUserVisibleDepartmentsCache()
        val visibleTree = userVisibleDepartments?.visibleTree ?: return joinedGroups
        val subjectionDeptIDList = visibleTree.subjectionDeptIDList
        if (subjectionDeptIDList.isNullOrEmpty()) {
            return joinedGroups
        }
        subjectionDeptIDList.forEach {
            val customGroup = visibleTree.customGroupNodeMap?.get(it) ?: return@forEach
            val userCount = visibleTree.deptIDDeptUserCnt?.get(customGroup.iD) ?: 0
            joinedGroups.add(DepartmentItem(customGroup, userCount))
        }
        return joinedGroups
    }

    /**
     * Returns direct children only, in childList order. The result is empty when the department is
     * unknown or has no childList, and child ids missing from the node map are skipped.
     */
    suspend fun getSubDepartments(departmentId: Long): List<DepartmentItem> {
        LogDelegator.d(
            "InstitutionRepository",
            "getSubDepartments departmentId: $departmentId",
        )
        val subDepartments = mutableListOf<DepartmentItem>()
        checkUserVisibleDepartmentsCache()
        val currentCustomGroup =
            userVisibleDepartments?.visibleTree?.customGroupNodeMap?.get(departmentId) ?: return subDepartments
        val childListIDList = currentCustomGroup.childList ?: return subDepartments
        childListIDList.forEach {
            val customGroup =
                userVisibleDepartments?.visibleTree?.customGroupNodeMap?.get(it) ?: return@forEach
            val userCount =
                userVisibleDepartments?.visibleTree?.deptIDDeptUserCnt?.get(customGroup.iD) ?: 0
            subDepartments.add(DepartmentItem(customGroup, userCount))
        }
        return subDepartments
    }

    /**
     * A live request on each call, scoped to the instance's org and the given department.
     */
    suspend fun getDepartmentUsers(departmentId: Long): List<UserPickerNode> {
        val department = mutableListOf<UserPickerNode>()
        org ?: return department
        val resp = dataSource.getDepartmentVisibleUsers(org.orgID, departmentId)
        resp.deptUserList?.let { list ->
            department.addAll(list.map { UserPickerNode(it, orgId = orgId) })
        }
        return department
    }

    /**
     * Example trace: departments 9→4→1, where 1 is its own parent and is the rootID. The chain
     * becomes [1, 4, 9], and the path is Institution, RootDepartment(1), Department(4),
     * Department(9). An unknown departmentId yields only the institution entry.
     */
    suspend fun getDepartmentPath(departmentId: Long): List<MembersSource> {
        checkUserVisibleDepartmentsCache()
        val path = mutableListOf<MembersSource>()
        org?.let {
            path.add(InstitutionMembersSource(it.orgID, it.orgName))
        }
        val customGroupChain = mutableListOf<CustomGroup>()
        var customGroup = getCustomGroup(departmentId) ?: return path
        customGroupChain.add(customGroup)
        // 逐级向上查找父部门，插入到链表头部
        while (getParentCustomGroup(customGroup.iD) != null) {
            // getParentCustomGroup runs twice per level, once in the loop test and once here. Each
            // run repeats the cache check, which only fetches while the snapshot is still null.
            customGroup = getParentCustomGroup(customGroup.iD)!!
            customGroupChain.add(0, customGroup)
        }
        val rootID = userVisibleDepartments?.visibleTree?.rootID
        customGroupChain.forEach {
            // The root is recognised by id, so a path whose top ancestor is not rootID starts with
            // plain DepartmentMembersSource entries.
            val isDepTree = rootID != null && it.iD == rootID
            if (isDepTree) {
                path.add(
                    RootDepartmentMembersSource(
                        it.iD,
                        getString(R.string.organization),
                    ),
                )
            } else {
                path.add(DepartmentMembersSource(it.iD, it.name))
            }
        }
        return path
    }

    suspend fun getSchool(): SchoolOrganization? {
        LogDelegator.d("InstitutionRepository", "getSchool orgId: ${org?.orgID}")
        checkUserVisibleClassCache()
        return userVisibleClass?.school
    }

    /**
     * Produces the institution entry, then the school under the class address book label. This is
     * the common prefix for the campus, grade and class paths.
     */
    suspend fun getSchoolPath(): List<MembersSource> {
        LogDelegator.d("InstitutionRepository", "getSchoolPath orgId: ${org?.orgID}")
        checkUserVisibleClassCache()
        val schoolPath = mutableListOf<MembersSource>()
        org?.let {
            schoolPath.add(InstitutionMembersSource(it.orgID, it.orgName))
        }
        userVisibleClass?.school?.let {
            schoolPath.add(SchoolMembersSource(it.schoolID, getString(R.string.class_address_book)))
        }
        return schoolPath
    }

    /**
     * Wraps each campus of the cached school; the result is empty if the school or its campusList
     * is null.
     */
    suspend fun getSchoolCampuses(): List<CampusEntry> {
        LogDelegator.d("InstitutionRepository", "getSchoolCampuses orgId: ${org?.orgID}")
        val campuses = mutableListOf<CampusEntry>()
        checkUserVisibleClassCache()
        userVisibleClass?.school?.campusList?.let { schoolCampusList ->
            campuses.addAll(schoolCampusList.map { CampusEntry(orgId, it) })
        }
        return campuses
    }

    /**
     * 查询用户可见校区下的学段
     */
    suspend fun getSectionsOfCampus(campusId: Long): List<GradeClassSection> {
        LogDelegator.d(
            "InstitutionRepository",
            "getSectionsOfCampus campusId: $campusId",
        )
        val sections = mutableListOf<GradeClassSection>()
        checkUserVisibleClassCache()
        val campus =
            userVisibleClass?.school?.campusList?.find { it.campusID == campusId } ?: return sections
        // Collects the distinct periods present among the campus grades. The output order is
        // always Primary, Junior, Senior, whatever the grade order. For example, grades with
        // Senior and Primary periods give [Primary, Senior]. Other period values are ignored.
        // return@forEach only skips the current grade, so the loop still visits every grade once
        // all three are found.
        var hasPrimary = false
        var hasJunior = false
        var hasSenior = false
        campus.gradeList?.forEach {
            if (hasPrimary && hasJunior && hasSenior) return@forEach
            when (it.periodValue) {
                PeriodValue.Primary.value -> hasPrimary = true
                PeriodValue.Junior.value -> hasJunior = true
                PeriodValue.Senior.value -> hasSenior = true
            }
        }
        if (hasPrimary) sections.add(GradeClassSection(orgId, campus, PeriodValue.Primary.value))
        if (hasJunior) sections.add(GradeClassSection(orgId, campus, PeriodValue.Junior.value))
        if (hasSenior) sections.add(GradeClassSection(orgId, campus, PeriodValue.Senior.value))
        return sections
    }

    /**
     * Returns the school path plus the campus entry. An unknown campus leaves just the school
     * path.
     */
    suspend fun getCampusPath(campusId: Long): List<MembersSource> {
        LogDelegator.d("InstitutionRepository", "getCampusPath campusId: $campusId")
        checkUserVisibleClassCache()
        val path = getSchoolPath().toMutableList()
        userVisibleClass?.school?.campusList?.find { it.campusID == campusId }?.let {
            path.add(IClassManagementApi.createCampusMembersSource(it))
        }
        return path
    }

    /**
     * The period entry is appended even when the campus is not found, so in that case the path
     * ends school then period.
     */
    suspend fun getCampusSectionPath(campusId: Long, periodValue: Int): List<MembersSource> {
        LogDelegator.d("InstitutionRepository", "getCampusPath campusId: $campusId")
        checkUserVisibleClassCache()
        val path = getCampusPath(campusId).toMutableList()
        path.add(PeriodMembersSource(campusId, periodValue))
        return path
    }

    /**
     * 查询用户可见校区的年级
     */
    suspend fun getGradesOfCampusSection(campusId: Long, periodValue: Int): List<GradeEntry> {
        LogDelegator.d(
            "InstitutionRepository",
            "getGradesOfCampus campusId: $campusId",
        )
        val grades = mutableListOf<GradeEntry>()
        checkUserVisibleClassCache()
        // An unknown campus or a null gradeList gives an empty list. Otherwise only grades whose
        // periodValue equals the argument are kept.
        val gradeOrganizationASList =
            userVisibleClass?.school
                ?.campusList
                ?.find { it.campusID == campusId }
                ?.gradeList ?: emptyList()

        grades.apply {
            addAll(
                gradeOrganizationASList.filter {
                    it.periodValue == periodValue
                }
                    .map {
                        GradeEntry(
                            orgId,
                            it,
                        )
                    },
            )
        }
        return grades
    }

    /**
     * Splits a grade's classes into an Administrative group and an Optional group, in that order.
     * A group is added only if it is non-empty, and classes of any other type are dropped. Each
     * ClassEntry already carries its full path from getClassesOfGrade.
     */
    suspend fun getClassTypesOfGrade(gradeId: Long): List<ClassTypeEntry> {
        val classEntrySet = getClassesOfGrade(gradeId)
        val adminClassEntrySet = classEntrySet.filter {
            it.classOrganization.classType == ClassTypeFieldScope.Administrative.value
        }
        val classEntrySetByClassType = classEntrySet.filter {
            it.classOrganization.classType == ClassTypeFieldScope.Optional.value
        }
        val classTypes = mutableListOf<ClassTypeEntry>()
        if (adminClassEntrySet.isNotEmpty()) {
            classTypes.add(ClassTypeEntry(
                    gradeId,
                    ClassTypeFieldScope.Administrative.value,
                    adminClassEntrySet
                ))
        }
        if (classEntrySetByClassType.isNotEmpty()) {
            classTypes.add(ClassTypeEntry(
                gradeId,
                ClassTypeFieldScope.Optional.value,
                classEntrySetByClassType
            ))
        }
        return classTypes
    }

    suspend fun getClassesOfGrade(gradeId: Long): List<ClassEntry> {
        LogDelegator.d(
            "InstitutionRepository",
            "getClassesOfGrade gradeId: $gradeId",
        )
        val classes = mutableListOf<ClassEntry>()
        checkUserVisibleClassCache()
        // Without a school snapshot there is nothing to search, so the result is empty.
        userVisibleClass
            ?.school
            ?: return classes
        val gradeOrganizationASList = userVisibleClass?.school?.gradeList

        // School-level grades are searched first. A match with a null classList falls through to
        // the campuses, but a match with an empty classList returns the empty list right away.
        // Each class triggers a getClassPath call.
        gradeOrganizationASList?.find { it.gradeID == gradeId }?.classList?.map {
            classOrganization ->
            ClassEntry(classOrganization, getClassPath(classOrganization.classID), orgId)
        }?.let {
            classes.addAll(it)
            return classes
        }
        // The return inside these inline lambdas leaves the whole function, so the first campus
        // holding the grade wins.
        userVisibleClass?.school?.campusList?.forEach { organizationAS ->
            organizationAS.gradeList?.find { it.gradeID == gradeId }
                ?.classList?.map { classOrganization ->
                    ClassEntry(classOrganization, getClassPath(classOrganization.classID), orgId)
                }
                ?.let {
                    classes.addAll(it)
                    return classes
                }
        }

        return classes
    }

    /**
     * A school-level grade gives school path plus grade. A grade found under a campus adds campus,
     * period and grade, in that order. An unknown grade leaves just the school path.
     */
    suspend fun getGradePath(gradeId: Long): List<MembersSource> {
        LogDelegator.d("InstitutionRepository", "getGradePath gradeId: $gradeId")
        checkUserVisibleClassCache()
        val path = getSchoolPath().toMutableList()
        val school =
            userVisibleClass?.school
                ?: return path
        school.gradeList?.find { it.gradeID == gradeId }?.let {
            path.add(IClassManagementApi.createGradeMembersSource(it))
            return path
        }
        school.campusList?.forEach { campus ->
            campus.gradeList.find { it.gradeID == gradeId }
                ?.let {
                    path.add(IClassManagementApi.createCampusMembersSource(campus))
                    path.add(PeriodMembersSource(campus.campusID, it.periodValue))
                    path.add(IClassManagementApi.createGradeMembersSource(it))
                    return path
                }
        }

        return path
    }

    /**
     * Appends the class-type entry to a fresh copy of the grade path.
     */
    suspend fun getGradeClassTypePath(gradeId: Long, classType: Int): List<MembersSource> {
        val path = getGradePath(gradeId)
        return mutableListOf<MembersSource>().apply {
            addAll(path)
            add(ClassTypeMembersSource(gradeId, classType))
        }
    }

    // scope: 0 老师，1 学生，2 家长
    private fun addClassMembers(
        classes: MutableList<RoleCatalogEntry>,
        classId: Long,
        repository: InstitutionRepository,
        resp: GetClassVisibleUsersResp,
        classUsers: List<UserInfo>?,
        scope: Int,
    ) {
        // ifEmpty { null } turns an empty list into null, so no catalog entry is created for a
        // role with no users. Teachers get director labels, parents get their job names, and
        // students get an empty description.
        classUsers?.ifEmpty { null }?.map {
            val name = when (scope) {
                0 -> repository.getClassDirectorRoleNames(it, resp.teacherRoleInfoMap)
                2 -> repository.getJobNames(it)
                else -> ""
            }
            UserPickerNode(it, name, repository.orgId, classId, "class")
        }?.let {
            classes.add(
                RoleCatalogEntry(classId, scope, users = it),
            )
        }
    }

    /**
     * Searches in order: interest classes, then school-level grades, then campus grades. The first
     * hit returns. Example results: interest class gives school path, interest, class. School
     * grade gives school path, grade, class type, class. Campus grade gives school path, campus,
     * period, grade, class type, class. An unknown class leaves just the school path.
     */
    suspend fun getClassPath(classId: Long): List<MembersSource> {
        LogDelegator.d("InstitutionRepository", "getClassPath classId: $classId")
        checkUserVisibleClassCache()
        val path = getSchoolPath().toMutableList()
        userVisibleClass?.interestClassMap?.get(classId)?.let {
            path.add(InterestClassMembersSource(GET_INTEREST_CLASS_NAME))
            path.add(IClassManagementApi.createClassMembersSource(it))
            return path
        }
        val school = userVisibleClass?.school ?: return path
        school.gradeList?.forEach { gradeOrganization ->
            gradeOrganization.classList.find { it.classID == classId }?.let {
                path.add(IClassManagementApi.createGradeMembersSource(gradeOrganization))
                path.add(ClassTypeMembersSource(gradeOrganization.gradeID, it.classType))
                path.add(IClassManagementApi.createClassMembersSource(it))
                return path
            }
        }
        school.campusList?.forEach { campus ->
            campus.gradeList.forEach {
                // The inner `it` shadows the grade, but only inside the find predicate, so `it` in
                // the following lines still refers to the grade.
                it.classList?.find { it.classID == classId }?.let { classOrganization ->
                    path.add(IClassManagementApi.createCampusMembersSource(campus))
                    path.add(PeriodMembersSource(campus.campusID, it.periodValue))
                    path.add(IClassManagementApi.createGradeMembersSource(it))
                    path.add(ClassTypeMembersSource(it.gradeID, classOrganization.classType))
                    path.add(IClassManagementApi.createClassMembersSource(classOrganization))

                    return path
                }
            }
        }
        return path
    }

    /**
     * Returns classes flagged true in subjectClassMap, leaving out interest classes. Only
     * school-level grades are walked when the school has no campuses; otherwise only campus grades
     * are walked. The result is empty when the snapshot or the flag map is missing or empty.
     */
    suspend fun getQuickEntryClasses(): List<ClassEntry> {
        LogDelegator.d("InstitutionRepository", "getJoinedClasses orgId: ${org?.orgID}")
        val classes = mutableListOf<ClassEntry>()
        checkUserVisibleClassCache()
        val visibleClass = userVisibleClass ?: return classes
        val classMap = visibleClass.subjectClassMap ?: return classes
        if (classMap.isEmpty()) return classes
        suspend fun findJoinedClasses(gradeList: List<GradeOrganization?>?) {
            gradeList?.forEach { gradeOrganization ->
                gradeOrganization?.classList?.forEach { classOrganization ->
                    val classId = classOrganization.classID
                    if (visibleClass.interestClassMap?.get(classId) != null) {
                        // 如果是兴趣班就直接 return@forEach，过滤掉兴趣班
                        return@forEach
                    }
                    if (visibleClass.subjectClassMap?.get(classId) == true) {
                        classes.add(
                            ClassEntry(
                                classOrganization,
                                getClassPath(classId),
                                orgId,
                            ),
                        )
                    }
                }
            }
        }
        if (visibleClass.school?.campusList.isNullOrEmpty()) {
            findJoinedClasses(visibleClass.school?.gradeList)
        } else {
            val campusList = visibleClass.school?.campusList ?: return classes
            campusList.forEach { campus -> findJoinedClasses(campus?.gradeList) }
        }
        return classes
    }

    // scope: 0 老师，1 学生，2 家长
    suspend fun getUsersOfClassCatalog(classId: Long, scope: Int): List<UserPickerNode> {
        // Makes one request per call and keeps only the list that matches scope. Any scope other
        // than 0, 1 or 2 returns an empty list, as does a null org.
        LogDelegator.d("InstitutionRepository", "getCatalogsOfClass classId: $classId")
        val catalogsOfClass = mutableListOf<UserPickerNode>()

        org ?: return catalogsOfClass
        val resp = dataSource.getClassVisibleUsers(org.orgID, classId)
        when (scope) {
            0 -> {
                resp.visibleTeacherList?.let { teachers ->
                    catalogsOfClass.addAll(teachers.map {
                        UserPickerNode(
                            user = it,
                            jobDesc = getClassDirectorRoleNames(
                                it,
                                resp.teacherRoleInfoMap,
                            ),
                            orgId = orgId,
                            parentId = classId,
                            "class",
                        )
                    })
                }
            }

            1 -> {
                resp.visibleStudentList?.let { students ->
                    catalogsOfClass.addAll(
                        students.map {
                            UserPickerNode(
                                user = it,
                                jobDesc = "",
                                orgId = orgId,
                                parentId = classId,
                                "class",
                            )
                        },
                    )
                }
            }
            2 -> {
                resp.visibleParentList?.let { parents ->
                    catalogsOfClass.addAll(
                        parents.map {
                            UserPickerNode(
                                user = it,
                                jobDesc = getJobNames(it),
                                orgId = orgId,
                                parentId = classId,
                                "class",
                            )
                        },
                    )
                }
            }
        }
        return catalogsOfClass
    }

    /**
     * Adds the director label once for each matching role, so two director roles give the label
     * twice, joined by the separator. A user with no matching role gets an empty string.
     */
    fun getClassDirectorRoleNames(
        userInfo: UserInfo,
        teacherRoleInfoMap: Map<Long?, List<RoleInfo>>?,
    ): String {
        val nameList = mutableListOf<String>()
        teacherRoleInfoMap?.get(userInfo.userID)?.forEach {
            if (it.roleStruct?.roleBaseValue == JobKey.SchoolClassDirector.value) {
                nameList.add(GET_CLASS_DIRECTOR_ROLE_NAME)
            }
        }
        return nameList.joinToString("、")
    }

    /**
     * Joins the names in sortedJobList order; a null list gives an empty string.
     */
    fun getJobNames(userInfo: UserInfo): String {
        val nameList = mutableListOf<String>()
        userInfo.sortedJobList?.let { jobList ->
            nameList.addAll(jobList.map { it.name })
        }
        return nameList.joinToString("、")
    }

    /**
     * One request fills up to three catalogs in the order teachers, students, parents. A role
     * whose list is null or empty gets no catalog.
     */
    suspend fun getCatalogsOfClass(classId: Long): List<RoleCatalogEntry> {
        LogDelegator.d("InstitutionRepository", "getCatalogsOfClass classId: $classId")
        val catalogsOfTeam = mutableListOf<RoleCatalogEntry>()
        org ?: return catalogsOfTeam
        val resp = dataSource.getClassVisibleUsers(org.orgID, classId)
        addClassMembers(
            catalogsOfTeam,
            classId,
            this,
            resp,
            resp.visibleTeacherList,
            0,
        )
        addClassMembers(
            catalogsOfTeam,
            classId,
            this,
            resp,
            resp.visibleStudentList,
            1,
        )
        addClassMembers(
            catalogsOfTeam,
            classId,
            this,
            resp,
            resp.visibleParentList,
            2,
        )

        return catalogsOfTeam
    }

    /**
     * Returns the class path followed by the role-catalog entry for the given scope.
     */
    suspend fun getClassCatalogPath(classId: Long, scope: Int): List<MembersSource> {
        LogDelegator.d("InstitutionRepository", "getClassCatalogPath classId: $classId")
        val path = mutableListOf<MembersSource>()
        path.addAll(getClassPath(classId))
        path.add(RoleCatalogMembersSource(classId, scope))
        return path
    }

    /**
     * Searches with the orgId argument rather than the instance's orgId. A null matchItemList
     * becomes an empty list.
     */
    suspend fun requestSearch(orgId: Long, keyword: String, param: PersonalSearchParam): List<MatchItem> {
        return dataSource.searchAddressBook(orgId, keyword, param).matchItemList?: emptyList()
    }

    /**
     * Starts with the same prefix as getSchoolPath. The interest entry is always appended, even
     * when the school or org is missing.
     */
    suspend fun getInterestClassPath(): List<MembersSource> {
        LogDelegator.d(
            "InstitutionRepository",
            "getInterestClassPath",
        )
        checkUserVisibleClassCache()
        val path = mutableListOf<MembersSource>()
        org?.let {
            path.add(InstitutionMembersSource(it.orgID, it.orgName))
        }
        userVisibleClass?.school?.let {
            path.add(SchoolMembersSource(it.schoolID, getString(R.string.class_address_book)))
        }
        path.add(InterestClassMembersSource(GET_INTEREST_CLASS_NAME))
        return path
    }

    /**
     * 查询用户可见的兴趣班
     */
    suspend fun getInterestClasses(): List<ClassEntry> {
        LogDelegator.d(
            "InstitutionRepository",
            "getJoinedClasses orgId: ${org?.orgID}",
        )
        val classes = mutableListOf<ClassEntry>()
        checkUserVisibleClassCache()
        // Each interest class is wrapped with its path from getClassPath, which checks interest
        // classes first. The output follows the map's value order.
        val interestClassMap = userVisibleClass?.interestClassMap ?: return classes
        interestClassMap.values.forEach { classOrganization ->
            classes.add(
                ClassEntry(
                    classOrganization,
                    getClassPath(classOrganization.classID),
                    orgId,
                ),
            )
        }
        return classes
    }

    /**
     * The org type comes from the orgId argument, but getRootDepartment and getSchool read this
     * instance's snapshots. A School org yields up to two items (organization, then class address
     * book). A Bureau org yields at most the organization item. Any other or unknown type yields
     * nothing.
     */
    suspend fun getInstitutionContent(orgId: Long): List<InstitutionSubordinateItem> {
        val currentOrg = UserInfoDelegate.currentSelfUserInfo()?.sortedOrgList?.find { it.orgID == orgId }
        val result = mutableListOf<InstitutionSubordinateItem>()
        when (currentOrg?.orgType) {
            OrgType.School.value -> {
                val rootDepartment = getRootDepartment()
                rootDepartment?.customGroup?.let {
                    result.add(
                        InstitutionSubordinateItem(
                            orgId = orgId,
                            name = getString(R.string.organization),
                            RootDepartmentMembersLoader(it.iD),
                        ),
                    )
                }
                val school = getSchool()
                school?.let {
                    result.add(
                        InstitutionSubordinateItem(
                            orgId = orgId,
                            name = getString(R.string.class_address_book),
                            SchoolMembersLoader(it.schoolID),
                        ),
                    )
                }
            }
            OrgType.Bureau.value -> {
                val rootDepartment = getRootDepartment()
                rootDepartment?.customGroup?.let {
                    result.add(
                        InstitutionSubordinateItem(
                            orgId = orgId,
                            name = getString(R.string.organization),
                            RootDepartmentMembersLoader(it.iD),
                        ),
                    )
                }
            }
            else -> {
            }
        }
        return result
    }

    /**
     * Lists every class of one campus, grade by grade, with full paths. A missing snapshot,
     * school, campus list, campus or grade list returns what has been collected so far; grades
     * with a null classList are skipped.
     */
    suspend fun getClassesOfCampus(campusId: Long): List<ClassEntry> {
        LogDelegator.d("InstitutionRepository",
            "getClassesOfCampus campusId: $campusId")
        val idToClass = mutableListOf<ClassEntry>()
        checkUserVisibleClassCache()
        val resp: GetUserVisibleClassResp = userVisibleClass ?: return idToClass
        val school: SchoolOrganization = resp.school ?: return idToClass
        val campusList = school.campusList ?: return idToClass
        val correspondingCampusData: CampusOrganization =
            campusList.firstOrNull { it.campusID == campusId } ?: return idToClass
        val gradeList = correspondingCampusData.gradeList ?: return idToClass
        for (gradeOrg in gradeList) {
            val classList = gradeOrg.classList ?: continue
            idToClass.addAll(classList.map { classInfo ->
                val classPath =
                    getClassPath(classInfo.classID)
                ClassEntry(
                    classInfo, classPath,
                    orgId
                )
            })
        }
        return idToClass
    }

    /**
     * Returns only grades attached directly to the school; grades under campuses are not included.
     */
    suspend fun getSchoolGrades(): List<GradeOrganization> {
        LogDelegator.d("InstitutionRepository",
            "getSchoolGrades orgId: " + org?.orgID
        )
        val grades = mutableListOf<GradeOrganization>()
        checkUserVisibleClassCache()
        val resp = userVisibleClass
        resp?.school?.gradeList?.let { grades.addAll(it) }
        return grades
    }

    /**
     * Unlike getGradesOfCampusSection, this keeps every grade of the campus regardless of period.
     */
    suspend fun getGradesOfCampus(campusId: Long): List<GradeEntry> {
        LogDelegator.d("InstitutionRepository",
            "getGradesOfCampus campusId: $campusId"
        )
        val idToGrade = mutableListOf<GradeEntry>()
        checkUserVisibleClassCache()
        val resp = userVisibleClass
        if (resp != null) {
            val campus = resp.school?.campusList?.firstOrNull {
                it.campusID == campusId
            }
            val grades = campus?.gradeList ?: emptyList()
            idToGrade.addAll(grades.map { grade -> GradeEntry(orgId, grade) })
        }
        return idToGrade
    }

    suspend fun getDepartment(departmentId: Long): DepartmentItem? {

        LogDelegator.d("InstitutionRepository",
            "getDepartment departmentId: $departmentId"
        )
        checkUserVisibleDepartmentsCache()

        // Same lookup as getCustomGroup, wrapped with the user count, which defaults to 0.
        return userVisibleDepartments?.let { item ->
            val departmentInfo = item.visibleTree?.customGroupNodeMap?.get(departmentId)
            departmentInfo?.let {
                DepartmentItem(
                    departmentInfo,
                    item.visibleTree?.deptIDDeptUserCnt?.get(it.iD) ?: 0
                )
            }
        }
    }

    /**
     * Fetches only while the field is still null and the org is known. If the request throws, the
     * field stays null and a later call tries again.
     */
    suspend fun checkUserVisibleDepartmentsCache() {
        departmentsRunner.runExclusive {
            if (userVisibleDepartments == null && org != null) {
                userVisibleDepartments = dataSource.getUserVisibleDepartments(org.orgID)
            }
        }
    }

    /**
     * Same load-once rule as the departments check, applied to the class snapshot.
     */
    suspend fun checkUserVisibleClassCache() {
        classRunner.runExclusive {
            if (userVisibleClass == null && org != null) {
                userVisibleClass = dataSource.getUserVisibleClass(org.orgID)
            }
        }
    }

    companion object Factory {
        /**
         * Instances are keyed by orgId; the constructor argument 3 is passed straight to
         * BoundedLruCache.
         */
        private val instances = BoundedLruCache<Long, InstitutionRepository>(3)

        /**
         * After a successful logout the cache is trimmed to -1, discarding the stored repositories
         * and their snapshots so the next account gets new instances. A failed logout leaves them
         * in place.
         */
        init {
            AccountManagerDelegator.registerLogOutListener(
                object : TaskCallback {
                    override fun success() {
                        instances.trimToSize(-1)
                    }

                    override fun onFailure() {}
                },
            )
        }

        /**
         * A null orgId always gets a new, uncached instance. Otherwise there is an unlocked lookup
         * first, then a second lookup inside the class lock so that two threads cannot both create
         * an instance for one orgId. On a cache hit the dataSource argument is ignored and the
         * stored instance keeps its own.
         */
        fun getOrCreate(orgId: Long?, dataSource: UserVisibilityApi): InstitutionRepository {
            if (orgId == null) return InstitutionRepository(null, dataSource)
            return instances.get(orgId) ?: synchronized(InstitutionRepository::class.java) {
                instances.get(orgId) ?: InstitutionRepository(orgId, dataSource).also {
                    instances.put(orgId, it)
                }
            }
        }
    }
}
