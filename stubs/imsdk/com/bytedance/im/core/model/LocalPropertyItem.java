// Stand-in for the IM SDK's message property row, as the app's property table stores it.
package com.bytedance.im.core.model;

public class LocalPropertyItem implements java.io.Serializable {
    public String msgUuid;
    public String conversationId;
    public long uid;
    public String sec_uid;
    public long create_time;
    public String idempotent_id;
    public String key;
    public String value;
    public long version;
    public int status;
    public int deleted;
}
