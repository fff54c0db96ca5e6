package com.zalvolia.android.ecp.contact.impl.ui.infocard

import app.contact.infocard.InfoActionRow
import app.contact.infocard.InfoCardViewModel
import app.contact.infocard.InfoMessage
import app.contact.infocard.InfoRow
import app.contact.infocard.InfoTextRow
import app.contact.infocard.InfoUserMessage
import app.contact.model.result.DataState
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.model.ClassTypeFieldScope
import com.zalvolia.android.ecp.model.GetUserCardResp
import com.zalvolia.android.ecp.model.UserInfoInOrg
import com.zalvolia.android.ecp.ui.extension.getString

private suspend fun InfoCardViewModel.loadUserCardBlock() {
    // Without a user id nothing is fetched or emitted, and every state keeps its last value.
    val userId = userId ?: return

    val block = ArrayList<InfoRow>()

    val userCard = friendsRepository.getUserCard(userId = userId)

    userCardState.emit(userCard)

    block += buildUserRows(userCard)

    itemsState.emit(block)

    pendingState.emit(DataState.Success(userCard.isFriend))

    loadingState.emit(DataState.Success(userCard.existOrgRelation))
}

private fun buildUserRows(
    userCard: GetUserCardResp
): List<InfoRow> {
    val rows = ArrayList<InfoRow>()

    // A null organization map yields no rows, so an empty list is emitted.
    userCard.orgIDUserInfoInOrgMap?.values?.forEach { userInfoInOrg ->
        rows += buildOrgRows(userInfoInOrg)
    }

    return rows
}

private fun buildOrgRows(userInfoInOrg: UserInfoInOrg): List<InfoRow> {
    val rows = ArrayList<InfoRow>()

    //组织
    rows += InfoTextRow(
        title = getString(R.string.contact_institution),
        contents = userInfoInOrg.orgName
    )

    //部门
    userInfoInOrg.deptIDDepartmentPathMap?.let { deptIDDepartmentPathMap ->

        val contents = ArrayList<InfoMessage>()
        deptIDDepartmentPathMap.keys.forEach { deptId ->

            val departmentPaths = deptIDDepartmentPathMap[deptId] ?: return@forEach

            // Path elements are shown in reverse order, so ["A", "B", "C"] becomes "C-B-A"; a null
            // name is written as the text "null".
            val deptPathName = departmentPaths.map {
                it?.name
            }.asReversed().joinToString("-")

            contents += InfoMessage(content = deptPathName)
        }

        if (contents.isNotEmpty()) {
            rows += InfoTextRow(
                title = "部门", contents = contents
            )
        }
    }

    //职务
    userInfoInOrg.staffJobInfos?.let { staffJobInfos ->

        val jobNames = staffJobInfos.map {
            InfoMessage(content = it?.roleName)
        }.distinctBy {
            it.content
        }

        if (jobNames.isNotEmpty()) {
            rows += InfoTextRow(
                title = "职务", contents = jobNames
            )
        }

        //班级
        val jobs = ArrayList<InfoMessage>()
        staffJobInfos.forEach { job ->

            val job_name = job?.roleName

            // A job without positions still counts toward the job names above but adds no class
            // line.
            val staffPositionInfos = job?.jobPositionList ?: return@forEach

            for (position in staffPositionInfos) {

                val grade_name = position?.gradeInfo?.name ?: ""

                val type = position?.classInfo?.classType
                // A null class type leaves an empty middle segment.
                val classType = if (type == null) "" else IClassManagementApi.getScopeName(
                    ClassTypeFieldScope.findByValue(type.toInt())
                )

                val class_name = position?.classInfo?.className

                // Empty parts stay in place, so a missing grade gives "-Admin-Class 2-Teacher"; a
                // null class or role name is written as "null".
                val message = "$grade_name-$classType-$class_name-$job_name"

                jobs += InfoMessage(content = message)
            }
        }

        if (jobs.isNotEmpty()) {
            rows += InfoTextRow(
                title = "班级", contents = jobs
            )
        }
    }

    //学生
    userInfoInOrg.studentInfoCard?.let { studentInfoCard ->

        //学号
        studentInfoCard.studentInfo?.let { studentInfo ->

            studentInfo.studentNo?.let { studentNo ->

                rows += InfoTextRow(
                    title = "学号", contents = studentNo
                )
            }

            //班级
            studentInfo.classList?.let { classList ->

                val classNames = classList.map { clazz ->
                    InfoMessage(content = clazz?.className)
                }

                if (classNames.isNotEmpty()) {
                    rows += InfoTextRow(
                        title = "班级", contents = classNames
                    )
                }
            }
        }

        //家长
        studentInfoCard.studentParentRelList?.forEach { parentRelation ->

            val parentInfo = InfoUserMessage(
                userId = parentRelation.parentUserID,
                username = parentRelation.parentName
            )

            rows += InfoActionRow(
                title = "家长", user = parentInfo, details = emptyList()
            )
        }
    }

    //子女
    userInfoInOrg.parent?.relationshipList?.forEach { relationship ->

        val details = ArrayList<InfoMessage>()

        //学生
        val student = userInfoInOrg.studentIDStudentMap[relationship?.studentID?.toLong() ?: return@forEach]
            ?: return@forEach

        // Only administrative classes are listed under a child.
        student.classList?.filter {
            it.classType == ClassTypeFieldScope.Administrative.value
        }?.forEach {

            val classType = ClassTypeFieldScope.findByValue(it.classType)
            val classTypeName = IClassManagementApi.getScopeName(classType)

            val campusName = it.campusName ?: ""

            // Unlike the staff class line, blank parts are dropped here, so a null campus gives
            // "Admin-Class 2" with no leading "-".
            val classInfo = listOf(
                campusName, classTypeName, it.className
            ).filter { content ->
                content.isNotBlank()
            }.joinToString("-")

            details += InfoMessage(content = classInfo)
        }

        val user = InfoUserMessage(
            userId = student.userID,
            username = student.name
        )

        rows += InfoActionRow(
            title = "孩子", user = user, details = details
        )
    }

    // Mark the first and last rows of this organization's block
    val results = ArrayList<InfoRow>()
    // The flags are set per organization block, so each organization starts and ends its own
    // group; a block with one row gets both flags.
    rows.forEachIndexed { index, row ->

        if (index == 0) {
            row.isFirst = true
        }

        if (index == rows.lastIndex) {
            row.isLast = true
        }

        results += row
    }

    return results
}
