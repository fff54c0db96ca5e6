/*
 * Holds notification settings as two int codes and a sound switch flag, mapped from snake_case
 * keys.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class NoticeConfig implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Both ints are raw codes; an absent key leaves them at Java's default of 0, and the switch at
     * false.
     */
    @SerializedName("message_notification")
    public int messageNotification;
    @SerializedName("message_notification_content")
    public int messageNotificationContent;
    @SerializedName("message_sound_notification_switch")
    public boolean messageSoundNotificationSwitch;
}
