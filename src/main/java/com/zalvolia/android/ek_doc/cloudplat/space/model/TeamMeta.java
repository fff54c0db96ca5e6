/*
 * Team summary read from snake_case keys, plus name and role under their field names.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TeamMeta implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	@SerializedName("team_id")
	public String teamID;

	public String name;

	@SerializedName("root_node_id")
	public String rootNodeID;

	@SerializedName("authority_list")
	public List<String> authorityList;

	/**
	 * Each entry can be turned into a constant with TeamAuthority.findByValue, which returns null
	 * for unknown codes; authorityList holds strings instead.
	 */
	@SerializedName("team_authority_list")
	public List<Integer> teamAuthorityList;

	/**
	 * Boxed Boolean that is null when absent, so unboxing it directly would throw
	 * NullPointerException.
	 */
	@SerializedName("is_team_deleted")
	public Boolean isTeamDeleted;

	public String role;

}
