/*
 * Metadata record for one EGame entry, read by Gson. It holds id strings, name, description,
 * version, checksum, QR code, preview and zip URLs, integer status and orientation, creator,
 * updater, and creation and update times as longs.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EGameMeta implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    public String id;

    @SerializedName("app_id")
    public long appID;

    public String name;

    public String desc;

    @SerializedName("egame_id")
    public String egameID;

    @SerializedName("check_sum")
    public String checkSum;

    public String version;

    @SerializedName("qr_code")
    public String qRCode;

    @SerializedName("preview_url")
    public String previewURL;

    public int status;

    public int orientation;

    @SerializedName("zip_url")
    public String zipURL;

    @SerializedName("create_at")
    public long createAt;

    /**
     * The Java name updateAt differs from the key updated_at, and create_at above has no d;
     * changing either key stops it matching the incoming JSON.
     */
    @SerializedName("updated_at")
    public long updateAt;

    public String updater;

    public String creator;

    public EGameMeta() {
    }
}
