/*
 * One user's role in a listing, with identity, avatar, department and inviter fields read from
 * snake_case keys through SerializedName, plus a list of JobInfo entries under job_list.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UserRole implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	public String role;

	@SerializedName("job_list")
	public List<JobInfo> jobList;

	@SerializedName("avatar_url")
	public String avatarURL;

	@SerializedName("user_name")
	public String userName;

	@SerializedName("department_name")
	public String departmentName;

	@SerializedName("invited_by")
	public String invitedBy;

	@SerializedName("external_user_id")
	public String externalUserID;

	@SerializedName("user_id")
	public String userID;

	@SerializedName("department_id")
	public String departmentID;

	/**
	 * docTemplateType is boxed and stays null when absent. userType is a primitive int and reads 0
	 * in that case, so for userType a 0 cannot be told apart from a missing key.
	 */
	@SerializedName("doc_template_type")
	public Integer docTemplateType;

	@SerializedName("user_type")
	public int userType;

}
