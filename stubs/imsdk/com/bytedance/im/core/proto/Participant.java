// Stand-in for the IM SDK's proto Participant: a conversation member as the server answers it.
package com.bytedance.im.core.proto;

public final class Participant {
    public Long user_id;
    public Integer role;
    public String alias;
    public Long sort_order;
    public String sec_uid;
}
