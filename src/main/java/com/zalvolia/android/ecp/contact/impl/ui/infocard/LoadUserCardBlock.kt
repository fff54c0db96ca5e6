/*
 * Builds the info-card rows for one user from the user card that friendsRepository returns, then
 * publishes the card, the rows and two flags to the view model's states. loadUserCardBlock fetches
 * and emits, buildUserRows walks each organization entry, and buildOrgRows turns one organization
 * into rows in a fixed order: institution, department, job, staff class, student number, student
 * class, parents, children. Each organization's block sets firstRow and lastRow on its own rows,
 * so these flags appear once per organization in the combined list.
 */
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

suspend fun InfoCardViewModel.loadUserCardBlock() {
    // Without a userId nothing is fetched or emitted, so every state keeps its previous value.
    val userId = userId ?: return

    val block = ArrayList<InfoRow>()

    val userCard = friendsRepository.getUserCard(userId = userId)

    // The raw card is emitted before the rows, so userCardState is already updated when itemsState
    // changes.
    userCardState.emit(userCard)

    block += buildUserRows(userCard)

    itemsState.emit(block)

    // pendingState receives isFriend and loadingState receives existOrgRelation, each wrapped in
    // DataState.Success.
    pendingState.emit(DataState.Success(userCard.isFriend))

    loadingState.emit(DataState.Success(userCard.existOrgRelation))
}

private fun buildUserRows(
    userCard: GetUserCardResp
): List<InfoRow> {
    val rows = ArrayList<InfoRow>()

    // A null map gives an empty row list, and the map's iteration order sets the order of the
    // organization blocks.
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
        message = userInfoInOrg.orgName.orEmpty()
    )

    //部门
    userInfoInOrg.deptIDDepartmentPathMap?.let { deptIDDepartmentPathMap ->

        val contents = ArrayList<InfoMessage>()
        deptIDDepartmentPathMap.keys.forEach { deptId ->

            val departmentPaths = deptIDDepartmentPathMap[deptId] ?: return@forEach

            // The path is reversed before joining, so names [A, B, C] become "C-B-A".
            val deptPathName = departmentPaths.map {
                it?.name
            }.asReversed().joinToString("-")

            contents += InfoMessage(text = (deptPathName).orEmpty())
        }

        if (contents.isNotEmpty()) {
            rows += InfoTextRow(
                title = "部门", messages = contents
            )
        }
    }

    //职务
    userInfoInOrg.staffJobInfos?.let { staffJobInfos ->

        val jobNames = staffJobInfos.map {
            InfoMessage(text = (it?.roleName).orEmpty())
        }.distinctBy {
            it.text
        }

        if (jobNames.isNotEmpty()) {
            rows += InfoTextRow(
                title = "职务", messages = jobNames
            )
        }

        //班级
        val jobs = ArrayList<InfoMessage>()
        staffJobInfos.forEach { job ->

            val job_name = job?.roleName

            // A job without a position list adds no class lines.
            val staffPositionInfos = job?.jobPositionList ?: return@forEach

            for (position in staffPositionInfos) {

                val grade_name = position?.gradeInfo?.name ?: ""

                val type = position?.classInfo?.classType
                // A missing class type leaves that segment empty; otherwise the number is
                // converted to Int and looked up in ClassTypeFieldScope.
                val classType = if (type == null) "" else IClassManagementApi.userTypeFieldInClassDesc(
                    ClassTypeFieldScope.findByValue(type.toInt())
                )

                val class_name = position?.classInfo?.className

                // Segments are always joined, even when empty, so grade "G1", type "T", class "C2"
                // and job "J" give "G1-T-C2-J", and an empty grade gives "-T-C2-J".
                val message = "$grade_name-$classType-$class_name-$job_name"

                jobs += InfoMessage(text = (message).orEmpty())
            }
        }

        if (jobs.isNotEmpty()) {
            rows += InfoTextRow(
                title = "班级", messages = jobs
            )
        }
    }

    //学生
    userInfoInOrg.studentInfoCard?.let { studentInfoCard ->

        //学号
        studentInfoCard.studentInfo?.let { studentInfo ->

            studentInfo.studentNo?.let { studentNo ->

                rows += InfoTextRow(
                    title = "学号", message = studentNo
                )
            }

            //班级
            studentInfo.classList?.let { classList ->

                val classNames = classList.map { clazz ->
                    InfoMessage(text = (clazz?.className).orEmpty())
                }

                if (classNames.isNotEmpty()) {
                    rows += InfoTextRow(
                        title = "班级", messages = classNames
                    )
                }
            }
        }

        //家长
        studentInfoCard.studentParentRelList?.forEach { parentRelation ->

            val parentInfo = InfoUserMessage(
                userId = parentRelation.parentUserID,
                text = parentRelation.parentName
            )

            // Each parent gets a separate action row that carries the parent's userId and has no
            // extra messages.
            rows += InfoActionRow(
                title = "家长", userMessage = parentInfo, messages = emptyList()
            )
        }
    }

    //子女
    userInfoInOrg.parent?.relationshipList?.forEach { relationship ->

        val details = ArrayList<InfoMessage>()

        //学生
        val student = userInfoInOrg.studentIDStudentMap[relationship?.studentID?.toLong() ?: return@forEach]
            ?: return@forEach

        // Only Administrative classes are listed. A relationship without a studentID, or one whose
        // id is missing from studentIDStudentMap, was already skipped above.
        student.classList?.filter {
            it.classType == ClassTypeFieldScope.Administrative.value
        }?.forEach {

            val classType = ClassTypeFieldScope.findByValue(it.classType)
            val classTypeName = IClassManagementApi.userTypeFieldInClassDesc(classType)

            val campusName = it.campusName ?: ""

            // Blank parts are dropped before joining, so campus "", type "T" and class "C" give
            // "T-C" with no leading dash.
            val classInfo = listOf(
                campusName, classTypeName, it.className
            ).filter { content ->
                content.isNotBlank()
            }.joinToString("-")

            details += InfoMessage(text = (classInfo).orEmpty())
        }

        val user = InfoUserMessage(
            userId = student.userID,
            text = student.name
        )

        // The child row is added even when no class matched, in which case details stays empty.
        rows += InfoActionRow(
            title = "孩子", userMessage = user, messages = details
        )
    }

    // Mark the first and last rows of this organization's block
    val results = ArrayList<InfoRow>()
    // The flags are set on the row objects themselves; a block with a single row gets both flags,
    // and the institution row is always first.
    rows.forEachIndexed { index, row ->

        if (index == 0) {
            row.firstRow = true
        }

        if (index == rows.lastIndex) {
            row.lastRow = true
        }

        results += row
    }

    return results
}
