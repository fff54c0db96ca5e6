/*
 * Describes one space, with every field read from a snake_case key. Authority details are kept per
 * string key in objectAuthorityDetails.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class Space implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	@SerializedName("space_id")
	public String spaceId;

	@SerializedName("space_name")
	public String spaceName;

	@SerializedName("root_node_id")
	public String rootNodeId;

	/**
	 * Plain int code. SpaceType.findByValue maps 0–3 to constants and returns null for anything
	 * else.
	 */
	@SerializedName("space_type")
	public int spaceType;

	@SerializedName("create_time")
	public long createTime;

	@SerializedName("create_uid")
	public String createUid;

	@SerializedName("object_authority_details")
	public Map<String, ObjectAuthorityDetail> objectAuthorityDetails;

	@SerializedName("admin_tag_hint")
	public String adminTagHint;

	/**
	 * Boxed type, as is cannotCreateInLockedFolder, so each stays null when its key is absent.
	 * Check for null before unboxing, since null is not the same as 0 or false.
	 */
	@SerializedName("tag_source_id")
	public Long tagSourceId;

	@SerializedName("cannot_create_in_locked_folder")
	public Boolean cannotCreateInLockedFolder;

}
