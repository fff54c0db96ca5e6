/*
 * One entry of a batch authority update: the id of the target object and the collaborators to
 * apply to it. MisSetAuthorityConfigRequest carries a list of these.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public class MisSetAuthorityConfig implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("object_id")
	public java.lang.String objectId;
	/**
	 * The key is the singular "collaborator" while the field is plural; the annotation, not the
	 * field name, sets the key, so renaming the field leaves the JSON unchanged.
	 */
	@com.google.gson.annotations.SerializedName("collaborator")
	public java.util.List<com.zalvolia.android.ek_doc.cloudplat.authority.model.Collaborator> collaborators;

	public MisSetAuthorityConfig() {
	}

}
