/*
 * Groups one month's events: an int month, an int count, and the Event list read from event_list.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MonthEvent implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Stored as its own field, so it is not derived from eventList.size() in this class.
     */
    public int count;

    public int month;

    @SerializedName("event_list")
    public List<Event> eventList;

}
