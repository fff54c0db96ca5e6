/*
 * Lists the kinds of group that createGroupConversation can create.
 */
package com.zalvolia.android.ecp.im.api

enum class CreateGroupType {
    Inner, Outer, TeacherStudentGroup, FamilySchoolGroup, ClassAndGradeGroup;
}
