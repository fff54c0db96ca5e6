/*
 * Holds the body of a media-URL request as an immutable Wire protobuf message, together with its
 * binary codec and a mutable builder. Loading the class registers the codec under extension number
 * 2004 in RequestBody's extension adapter map. Decoding fills a builder tag by tag and then builds
 * the message. Encoding and size calculation walk fields 1 to 10 in the same order and then add
 * any preserved unknown bytes. newBuilder and build convert between the two forms, and redact
 * works through both.
 */
package com.bytedance.im.core.proto;

import app.support.utils.AppUtils;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import app.im.sdk.core.client.json.GsonHolder;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class GetMediaUrlsRequestBody extends Message<GetMediaUrlsRequestBody, GetMediaUrlsRequestBody.GetMediaUrlsRequestBodyBuilder> {
  /**
   * The static block below stores this instance. Static initialisers run in textual order, so this
   * field must stay above that block or a null would be registered.
   */
  public static final ProtoAdapter<GetMediaUrlsRequestBody> ADAPTER = new GetMediaUrlsRequestBodyAdapter();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_SOURCE_APPID = 0;

  /**
   * Reuses the boxed zero of DEFAULT_SOURCE_APPID, so both defaults are 0. The constructor does
   * not apply any DEFAULT_ constant, so a field that is never set stays null.
   */
  public static final Integer DEFAULT_MEDIA_TYPE = DEFAULT_SOURCE_APPID;

  public static final String DEFAULT_URI = "";

  public static final Boolean DEFAULT_ENCRYPTED = false;

  public static final String DEFAULT_ENCRYPTED_URI = "";

  public static final ReadURLFrom DEFAULT_READ_URL_FROM = ReadURLFrom.URL_VSDK;

  /**
   * The two registrations below use the literal 2004 rather than this constant, so changing the
   * value here alone leaves them unchanged.
   */
  public static final int RequestBody_EXTENSION_TAG = 2004;

  static {
    // Runs once, when the class is loaded, and puts the codec into the shared map under key 2004.
    RequestBody.ExtensionAdapterRegistry.extensionAdapters.put(2004, GetMediaUrlsRequestBody.ADAPTER);
  }

  /**
   * Repeats the static registration with the same key and the same ADAPTER. Calling it also forces
   * the class to load, so the static block runs first.
   */
  public static void registerAdapter() {
    RequestBody.ExtensionAdapterRegistry.extensionAdapters.put(2004, GetMediaUrlsRequestBody.ADAPTER);
  }

  @SerializedName("source_appid")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer source_appid;

  @SerializedName("uri")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uri;

  @SerializedName("media_type")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer media_type;

  @SerializedName("encrypted")
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean encrypted;

  /**
   * 图片消息参数
   */
  @SerializedName("img_options")
  @WireField(
      tag = 5,
      adapter = "com.bytedance.im.core.proto.ImgOption#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ImgOption> img_options;

  /**
   * 视频消息参数
   */
  @SerializedName("video_options")
  @WireField(
      tag = 6,
      adapter = "com.bytedance.im.core.proto.VideoOption#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<VideoOption> video_options;

  /**
   * 音频消息参数
   */
  @SerializedName("audio_options")
  @WireField(
      tag = 7,
      adapter = "com.bytedance.im.core.proto.AudioOption#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AudioOption> audio_options;

  /**
   * 文件消息请求参数
   */
  @SerializedName("file_options")
  @WireField(
      tag = 8,
      adapter = "com.bytedance.im.core.proto.FileOption#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FileOption> file_options;

  /**
   * 加密的图片/视频/音频/文件资源uri
   */
  @SerializedName("encrypted_uri")
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String encrypted_uri;

  /**
   * source of read urls
   */
  @SerializedName("read_url_from")
  @WireField(
      tag = 10,
      adapter = "com.bytedance.im.core.proto.ReadURLFrom#ADAPTER"
  )
  public final ReadURLFrom read_url_from;

  /**
   * Convenience form for callers with no unknown fields; it passes ByteString.EMPTY.
   */
  public GetMediaUrlsRequestBody(Integer source_appid, String uri, Integer media_type,
      Boolean encrypted, List<ImgOption> img_options, List<VideoOption> video_options,
      List<AudioOption> audio_options, List<FileOption> file_options, String encrypted_uri,
      ReadURLFrom read_url_from) {
    this(source_appid, uri, media_type, encrypted, img_options, video_options, audio_options, file_options, encrypted_uri, read_url_from, ByteString.EMPTY);
  }

  public GetMediaUrlsRequestBody(Integer source_appid, String uri, Integer media_type,
      Boolean encrypted, List<ImgOption> img_options, List<VideoOption> video_options,
      List<AudioOption> audio_options, List<FileOption> file_options, String encrypted_uri,
      ReadURLFrom read_url_from, ByteString unknownFields) {
    // The Wire Message base keeps the codec and the unknown bytes, and serves them through
    // unknownFields().
    super(ADAPTER, unknownFields);
    this.source_appid = source_appid;
    this.uri = uri;
    this.media_type = media_type;
    this.encrypted = encrypted;
    // Repeated fields go through Internal.immutableCopyOf, labelled with the field name. Scalars
    // are stored as given, so null means the field is absent.
    this.img_options = Internal.immutableCopyOf("img_options", img_options);
    this.video_options = Internal.immutableCopyOf("video_options", video_options);
    this.audio_options = Internal.immutableCopyOf("audio_options", audio_options);
    this.file_options = Internal.immutableCopyOf("file_options", file_options);
    this.encrypted_uri = encrypted_uri;
    this.read_url_from = read_url_from;
  }

  /**
   * Moves every field and the unknown fields into a fresh builder. redact depends on this to get
   * an editable copy.
   */
  @Override
  public GetMediaUrlsRequestBodyBuilder newBuilder() {
    GetMediaUrlsRequestBodyBuilder builder = new GetMediaUrlsRequestBodyBuilder();
    builder.source_appid = source_appid;
    builder.uri = uri;
    builder.media_type = media_type;
    builder.encrypted = encrypted;
    builder.img_options = Internal.copyOf("img_options", img_options);
    builder.video_options = Internal.copyOf("video_options", video_options);
    builder.audio_options = Internal.copyOf("audio_options", audio_options);
    builder.file_options = Internal.copyOf("file_options", file_options);
    builder.encrypted_uri = encrypted_uri;
    builder.read_url_from = read_url_from;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = AppUtils.newBuilderWithString("GetMediaUrlsRequestBody");
    builder.append(GsonHolder.GSON.toJson(this).toString());
    return builder.toString();
  }

  public static final class GetMediaUrlsRequestBodyAdapter extends ProtoAdapter<GetMediaUrlsRequestBody> {
    public GetMediaUrlsRequestBodyAdapter() {
      // LENGTH_DELIMITED because a nested message is written as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GetMediaUrlsRequestBody.class);
    }

    @Override
    public GetMediaUrlsRequestBody decode(ProtoReader reader) throws IOException {
      GetMediaUrlsRequestBodyBuilder builder = new GetMediaUrlsRequestBodyBuilder();
      // beginMessage and endMessage bracket this message, so nextTag returns -1 at the end of this
      // message rather than at the end of the whole input.
      long token = reader.beginMessage();
      // Tags may arrive in any order and may repeat. A scalar tag seen twice keeps the last value.
      // Each occurrence of tags 5 to 8 appends one element, so three tag-5 records give three
      // ImgOption entries in arrival order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.source_appid = ProtoAdapter.INT32.decode(reader); break;
          case 2: builder.uri = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.media_type = ProtoAdapter.INT32.decode(reader); break;
          case 4: builder.encrypted = ProtoAdapter.BOOL.decode(reader); break;
          case 5: builder.img_options.add(ImgOption.ADAPTER.decode(reader)); break;
          case 6: builder.video_options.add(VideoOption.ADAPTER.decode(reader)); break;
          case 7: builder.audio_options.add(AudioOption.ADAPTER.decode(reader)); break;
          case 8: builder.file_options.add(FileOption.ADAPTER.decode(reader)); break;
          case 9: builder.encrypted_uri = ProtoAdapter.STRING.decode(reader); break;
          // An enum number that ReadURLFrom does not know does not fail the decode. The catch
          // keeps it as an unknown varint under tag 10, and read_url_from keeps its earlier value
          // (null if none). For example, value 7 stays in unknownFields and encode writes it back.
          case 10: {
            try {
              builder.read_url_from = ReadURLFrom.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Tags this code does not model are read with their own wire encoding and kept as
          // unknown fields, so they survive a decode followed by an encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * encodeWithTag writes nothing for a null value, and a repeated field with no elements also
     * writes nothing. Unset scalars and empty lists therefore cost no bytes.
     */
    @Override
    public void encode(ProtoWriter writer, GetMediaUrlsRequestBody value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.source_appid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uri);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.media_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.encrypted);
      ImgOption.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.img_options);
      VideoOption.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.video_options);
      AudioOption.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.audio_options);
      FileOption.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.file_options);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.encrypted_uri);
      ReadURLFrom.ADAPTER.encodeWithTag(writer, 10, value.read_url_from);
      // Unknown fields kept from decode are appended after all known fields.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Must add up exactly what encode writes, tag for tag, because the result becomes the length
     * prefix when this message is nested. For example, source_appid 300 alone gives 1 key byte
     * plus 2 varint bytes, which is 3.
     */
    @Override
    public int encodedSize(GetMediaUrlsRequestBody value) {
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.source_appid)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.uri)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.media_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.encrypted)
          + ImgOption.ADAPTER.asRepeated().encodedSizeWithTag(5, value.img_options)
          + VideoOption.ADAPTER.asRepeated().encodedSizeWithTag(6, value.video_options)
          + AudioOption.ADAPTER.asRepeated().encodedSizeWithTag(7, value.audio_options)
          + FileOption.ADAPTER.asRepeated().encodedSizeWithTag(8, value.file_options)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.encrypted_uri)
          + ReadURLFrom.ADAPTER.encodedSizeWithTag(10, value.read_url_from)
          + value.unknownFields().size();
    }

    /**
     * Returns a copy in which each element of the four option lists goes through its own adapter's
     * redact and all unknown fields are dropped. uri, encrypted_uri and the other scalars are kept
     * as they are.
     */
    @Override
    public GetMediaUrlsRequestBody redact(GetMediaUrlsRequestBody value) {
      GetMediaUrlsRequestBodyBuilder builder = value.newBuilder();
      Internal.redactElements(builder.img_options, ImgOption.ADAPTER);
      Internal.redactElements(builder.video_options, VideoOption.ADAPTER);
      Internal.redactElements(builder.audio_options, AudioOption.ADAPTER);
      Internal.redactElements(builder.file_options, FileOption.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable form that decode and callers fill in; build turns it into the immutable message.
   */
  public static final class GetMediaUrlsRequestBodyBuilder extends Message.Builder<GetMediaUrlsRequestBody, GetMediaUrlsRequestBodyBuilder> {
    public Integer source_appid;

    public String uri;

    public Integer media_type;

    public Boolean encrypted;

    public List<ImgOption> img_options;

    public List<VideoOption> video_options;

    public List<AudioOption> audio_options;

    public List<FileOption> file_options;

    public String encrypted_uri;

    public ReadURLFrom read_url_from;

    /**
     * The four lists start empty so that decode can add elements to them directly.
     */
    public GetMediaUrlsRequestBodyBuilder() {
      img_options = Internal.newMutableList();
      video_options = Internal.newMutableList();
      audio_options = Internal.newMutableList();
      file_options = Internal.newMutableList();
    }

    @Override
    public GetMediaUrlsRequestBody build() {
      // buildUnknownFields carries the unknown fields gathered by decode, addUnknownField or
      // addUnknownFields into the new message.
      return new GetMediaUrlsRequestBody(source_appid, uri, media_type, encrypted, img_options, video_options, audio_options, file_options, encrypted_uri, read_url_from, super.buildUnknownFields());
    }
  }
}
