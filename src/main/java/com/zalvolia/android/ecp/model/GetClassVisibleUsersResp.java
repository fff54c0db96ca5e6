/*
 * Response that splits the visible users into student, teacher and parent lists of UserInfo. It
 * also holds a map of RoleInfo lists and a BaseResp status.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetClassVisibleUsersResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="visible_student_list")
	public java.util.List<UserInfo> visibleStudentList;

	@com.google.gson.annotations.SerializedName(value="visible_teacher_list")
	public java.util.List<UserInfo> visibleTeacherList;

	@com.google.gson.annotations.SerializedName(value="visible_parent_list")
	public java.util.List<UserInfo> visibleParentList;

	/**
	 * Gson parses each JSON object key into a Long. Each value is a list, so one key can hold
	 * several RoleInfo entries.
	 */
	@com.google.gson.annotations.SerializedName(value="teacher_role_info_map")
	public java.util.Map<java.lang.Long, java.util.List<RoleInfo>> teacherRoleInfoMap;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;
}
