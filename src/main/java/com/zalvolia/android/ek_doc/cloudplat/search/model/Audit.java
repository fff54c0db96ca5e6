/*
 * Review state of one item: an audit status, details of the manual review (comment, hit reason,
 * queue id and name, time) and details of the robot review (hit model, hit reason, time).
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Audit implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("audit_status")
    public int auditStatus;

    /**
     * The JSON key man_review_coment is spelled differently from the field name. Gson binds by the
     * key, so it must stay exactly as written for the reply to be read.
     */
    @SerializedName("man_review_coment")
    public String manReviewComment;

    @SerializedName("man_review_hit_reason")
    public String manReviewHitReason;

    @SerializedName("man_review_queue_id")
    public String manReviewQueueId;

    @SerializedName("man_review_queue_name")
    public String manReviewQueueName;

    /**
     * Both review times are primitive longs, so a missing time reads 0.
     */
    @SerializedName("man_review_time")
    public long manReviewTime;

    @SerializedName("robot_review_hit_model")
    public String robotReviewHitModel;

    @SerializedName("robot_review_hit_reason")
    public String robotReviewHitReason;

    @SerializedName("robot_review_time")
    public long robotReviewTime;

    public Audit() {
    }
}
