package com.zalvolia.android.ecp.contact.impl.data.source

import app.contact.model.item.ClassEntry
import app.contact.model.item.DepartmentItem
import app.contact.model.item.GradeEntry
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.model.CampusOrganization
import com.zalvolia.android.ecp.model.GetUserVisibleClassResp
import com.zalvolia.android.ecp.model.GradeOrganization
import com.zalvolia.android.ecp.model.SchoolOrganization

class InstitutionRepository : BaseContactDataSource(){
    suspend fun getClassesOfCampus(campusId: Long): List<ClassEntry> {
        LogDelegator.INSTANCE.d("InstitutionRepository",
            "getClassesOfCampus campusId: $campusId")
        val idToClass = mutableListOf<ClassEntry>()
        ensureUserVisibleClassCache()
        // Each missing level (response, school, campus list, campus, grade list) ends the walk
        // with an empty list, never null.
        val resp: GetUserVisibleClassResp = userVisibleClass ?: return idToClass
        val school: SchoolOrganization = resp.school ?: return idToClass
        val campusList = school.campusList ?: return idToClass
        val correspondingCampusData: CampusOrganization =
            campusList.firstOrNull { it.campusID == campusId } ?: return idToClass
        val gradeList = correspondingCampusData.gradeList ?: return idToClass
        for (gradeOrg in gradeList) {
            // A grade whose classList is null adds nothing, and the remaining grades are still
            // read.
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

    suspend fun getSchoolGrades(): List<GradeOrganization> {
        LogDelegator.INSTANCE.d("InstitutionRepository",
            "getSchoolGrades orgId: " + org?.orgID
        )
        val grades = mutableListOf<GradeOrganization>()
        ensureUserVisibleClassCache()
        val resp = userVisibleClass
        // Grades come from the school level, not from any campus.
        resp?.school?.gradeList?.let { grades.addAll(it) }
        return grades
    }

    suspend fun getGradesOfCampus(campusId: Long): List<GradeEntry> {
        LogDelegator.INSTANCE.d("InstitutionRepository",
            "getGradesOfCampus campusId: $campusId"
        )
        val idToGrade = mutableListOf<GradeEntry>()
        ensureUserVisibleClassCache()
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

        LogDelegator.INSTANCE.d("InstitutionRepository",
            "getDepartment departmentId: $departmentId"
        )
        ensureUserVisibleDepartmentsCache()

        // Null when the department cache is empty or departmentId is not in the tree.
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
}
