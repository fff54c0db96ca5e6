/*
 * The three kinds of group a user can choose to create.
 */
package com.zalvolia.android.ecp.im.impl.classgroup.viewmodel

enum class SelectGroupTypeEnum {
    TeacherStudentGroup, // 师生群
    FamilySchoolGroup, // 家校群
    ClassAndGradeGroup // 班级群
}
