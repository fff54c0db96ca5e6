/*
 * Holds the body of the media-URL response as an immutable Wire protobuf message, with a codec and
 * a mutable builder built like the request body's. Loading the class registers its codec under key
 * 2004 in ResponseBody's adapter map. Decoding reads tags into a builder, appending one element
 * for each occurrence of tags 3 to 7 and keeping unrecognised tags as unknown fields, then builds
 * the message. Encoding and size calculation walk tags 1 to 7 in order. The field numbers differ
 * from the request: here uri is tag 1 and media_type is tag 2.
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

public final class GetMediaUrlsResponseBody extends Message<GetMediaUrlsResponseBody, GetMediaUrlsResponseBody.GetMediaUrlsResponseBodyBuilder> {
  /**
   * The static block below stores this instance, so this field must stay above that block for the
   * registration to see a non-null value.
   */
  public static final ProtoAdapter<GetMediaUrlsResponseBody> ADAPTER = new GetMediaUrlsResponseBodyAdapter();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_URI = "";

  /**
   * Not applied by the constructor; media_type stays null unless it is set or decoded.
   */
  public static final Integer DEFAULT_MEDIA_TYPE = 0;

  /**
   * The registrations below use the literal 2004 rather than this constant.
   */
  public static final int ResponseBody_EXTENSION_TAG = 2004;

  static {
    // Runs at class load and puts the codec into ResponseBody's adapter map under key 2004.
    ResponseBody.ResponseBodyAdapterRegistry.adapters.put(2004, GetMediaUrlsResponseBody.ADAPTER);
  }

  /**
   * Stores the same ADAPTER under the same key as the static block, and loading the class on the
   * first call runs that block first.
   */
  public static void registerAdapter() {
    ResponseBody.ResponseBodyAdapterRegistry.adapters.put(2004, GetMediaUrlsResponseBody.ADAPTER);
  }

  @SerializedName("uri")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uri;

  @SerializedName("media_type")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer media_type;

  /**
   * 图片消息参数
   */
  @SerializedName("img_options")
  @WireField(
      tag = 3,
      adapter = "com.bytedance.im.core.proto.ImgOption#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ImgOption> img_options;

  /**
   * 视频消息参数
   */
  @SerializedName("video_options")
  @WireField(
      tag = 4,
      adapter = "com.bytedance.im.core.proto.VideoOption#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<VideoOption> video_options;

  /**
   * 音频消息参数
   */
  @SerializedName("audio_options")
  @WireField(
      tag = 5,
      adapter = "com.bytedance.im.core.proto.AudioOption#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AudioOption> audio_options;

  /**
   * 文件消息参数
   */
  @SerializedName("file_options")
  @WireField(
      tag = 6,
      adapter = "com.bytedance.im.core.proto.FileOption#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FileOption> file_options;

  /**
   * encrypted urls
   */
  @SerializedName("encrypted_urls")
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> encrypted_urls;

  /**
   * Shorthand for the full constructor with ByteString.EMPTY as the unknown fields.
   */
  public GetMediaUrlsResponseBody(String uri, Integer media_type, List<ImgOption> img_options,
      List<VideoOption> video_options, List<AudioOption> audio_options,
      List<FileOption> file_options, List<String> encrypted_urls) {
    this(uri, media_type, img_options, video_options, audio_options, file_options, encrypted_urls, ByteString.EMPTY);
  }

  public GetMediaUrlsResponseBody(String uri, Integer media_type, List<ImgOption> img_options,
      List<VideoOption> video_options, List<AudioOption> audio_options,
      List<FileOption> file_options, List<String> encrypted_urls, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uri = uri;
    this.media_type = media_type;
    // The five repeated fields go through Internal.immutableCopyOf with their names, while uri and
    // media_type are stored as given.
    this.img_options = Internal.immutableCopyOf("img_options", img_options);
    this.video_options = Internal.immutableCopyOf("video_options", video_options);
    this.audio_options = Internal.immutableCopyOf("audio_options", audio_options);
    this.file_options = Internal.immutableCopyOf("file_options", file_options);
    this.encrypted_urls = Internal.immutableCopyOf("encrypted_urls", encrypted_urls);
  }

  /**
   * Copies every field and the unknown fields into a new builder; redact starts from this.
   */
  @Override
  public GetMediaUrlsResponseBodyBuilder newBuilder() {
    GetMediaUrlsResponseBodyBuilder builder = new GetMediaUrlsResponseBodyBuilder();
    builder.uri = uri;
    builder.media_type = media_type;
    builder.img_options = Internal.copyOf("img_options", img_options);
    builder.video_options = Internal.copyOf("video_options", video_options);
    builder.audio_options = Internal.copyOf("audio_options", audio_options);
    builder.file_options = Internal.copyOf("file_options", file_options);
    builder.encrypted_urls = Internal.copyOf("encrypted_urls", encrypted_urls);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = AppUtils.newBuilderWithString("GetMediaUrlsResponseBody");
    builder.append(GsonHolder.GSON.toJson(this).toString());
    return builder.toString();
  }

  public static final class GetMediaUrlsResponseBodyAdapter extends ProtoAdapter<GetMediaUrlsResponseBody> {
    public GetMediaUrlsResponseBodyAdapter() {
      // LENGTH_DELIMITED: when nested, this message is written as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GetMediaUrlsResponseBody.class);
    }

    @Override
    public GetMediaUrlsResponseBody decode(ProtoReader reader) throws IOException {
      GetMediaUrlsResponseBodyBuilder builder = new GetMediaUrlsResponseBodyBuilder();
      // Scopes nextTag to this message, so -1 marks the end of this message rather than the end of
      // the outer input.
      long token = reader.beginMessage();
      // A repeated uri or media_type tag keeps the last value. Tags 3 to 7 append, so two tag-7
      // strings give a two-entry encrypted_urls list in arrival order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uri = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.media_type = ProtoAdapter.INT32.decode(reader); break;
          case 3: builder.img_options.add(ImgOption.ADAPTER.decode(reader)); break;
          case 4: builder.video_options.add(VideoOption.ADAPTER.decode(reader)); break;
          case 5: builder.audio_options.add(AudioOption.ADAPTER.decode(reader)); break;
          case 6: builder.file_options.add(FileOption.ADAPTER.decode(reader)); break;
          case 7: builder.encrypted_urls.add(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag other than 1 to 7 is read by its peeked wire encoding and kept, so re-encoding
          // writes it back unchanged.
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

    @Override
    public void encode(ProtoWriter writer, GetMediaUrlsResponseBody value) throws IOException {
      // encodeWithTag skips null scalars, and repeated fields with no elements write nothing.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uri);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.media_type);
      ImgOption.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.img_options);
      VideoOption.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.video_options);
      AudioOption.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.audio_options);
      FileOption.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.file_options);
      // Each URL is written as its own tag-7 record, the same form decode reads one at a time.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.encrypted_urls);
      // Preserved unknown fields follow the known ones.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Must equal the byte count encode produces, since it becomes the length prefix when this
     * message is nested. For example, uri "abc" alone gives 1 key byte, 1 length byte and 3
     * content bytes, which is 5. media_type 2 alone gives 1 key byte plus 1 varint byte, which is
     * 2.
     */
    @Override
    public int encodedSize(GetMediaUrlsResponseBody value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uri)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.media_type)
          + ImgOption.ADAPTER.asRepeated().encodedSizeWithTag(3, value.img_options)
          + VideoOption.ADAPTER.asRepeated().encodedSizeWithTag(4, value.video_options)
          + AudioOption.ADAPTER.asRepeated().encodedSizeWithTag(5, value.audio_options)
          + FileOption.ADAPTER.asRepeated().encodedSizeWithTag(6, value.file_options)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.encrypted_urls)
          + value.unknownFields().size();
    }

    /**
     * Each element of the four option lists passes through its adapter's redact. encrypted_urls,
     * uri and media_type are copied unchanged.
     */
    @Override
    public GetMediaUrlsResponseBody redact(GetMediaUrlsResponseBody value) {
      GetMediaUrlsResponseBodyBuilder builder = value.newBuilder();
      Internal.redactElements(builder.img_options, ImgOption.ADAPTER);
      Internal.redactElements(builder.video_options, VideoOption.ADAPTER);
      Internal.redactElements(builder.audio_options, AudioOption.ADAPTER);
      Internal.redactElements(builder.file_options, FileOption.ADAPTER);
      // Unknown fields are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable form that decode and callers fill before build.
   */
  public static final class GetMediaUrlsResponseBodyBuilder extends Message.Builder<GetMediaUrlsResponseBody, GetMediaUrlsResponseBodyBuilder> {
    public String uri;

    public Integer media_type;

    public List<ImgOption> img_options;

    public List<VideoOption> video_options;

    public List<AudioOption> audio_options;

    public List<FileOption> file_options;

    public List<String> encrypted_urls;

    /**
     * All five lists start empty so that decode can append to them without a null check.
     */
    public GetMediaUrlsResponseBodyBuilder() {
      img_options = Internal.newMutableList();
      video_options = Internal.newMutableList();
      audio_options = Internal.newMutableList();
      file_options = Internal.newMutableList();
      encrypted_urls = Internal.newMutableList();
    }

    @Override
    public GetMediaUrlsResponseBody build() {
      // Passes buildUnknownFields so unknown fields collected by decode reach the built message.
      return new GetMediaUrlsResponseBody(uri, media_type, img_options, video_options, audio_options, file_options, encrypted_urls, super.buildUnknownFields());
    }
  }
}
