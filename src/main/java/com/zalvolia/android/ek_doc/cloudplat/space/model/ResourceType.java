/*
 * Maps resource-kind codes to enum constants in both directions. Each constant stores its numeric
 * code, and Gson reads and writes the constant as the decimal string in its SerializedName.
 * findByValue turns a raw int back into a constant. The codes fall in separate blocks (0–16,
 * 201–211, 1001–1008, 2001–2005), so they differ from ordinal() and must not be swapped for it.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ResourceType {
  @SerializedName("0") Undefined(0),
  @SerializedName("1") Image(1),
  @SerializedName("2") Audio(2),
  @SerializedName("3") Video(3),
  @SerializedName("4") Template(4),
  @SerializedName("5") Office(5),
  @SerializedName("6") Pdf(6),
  @SerializedName("7") Zip(7),
  @SerializedName("8") TeachTools(8),
  @SerializedName("9") GGB(9),
  @SerializedName("10") MindMap(10),
  @SerializedName("11") ImagePlugin(11),
  @SerializedName("12") VerticalTool(12),
  @SerializedName("13") PinYinStroke(13),
  @SerializedName("14") ChemistryEditor(14),
  @SerializedName("15") PhysicalEditor(15),
  @SerializedName("16") VideoTask (16),

  @SerializedName("201") EncryptImage(201),
  @SerializedName("202") EncryptAudio(202),
  @SerializedName("203") EncryptVideo(203),
  @SerializedName("204") EncryptPdf(204),
  @SerializedName("205") EncryptZip(205),
  @SerializedName("206") EncryptWord(206),
  @SerializedName("207") EncryptXls(207),
  @SerializedName("208") EncryptPpt(208),
  @SerializedName("209") EncryptOther(209),

  @SerializedName("210") TXT(210),
  @SerializedName("211") CODE(211),

  @SerializedName("1001") PairingMatch(1001),
  @SerializedName("1002") Picking(1002),
  @SerializedName("1003") Judgment(1003),
  @SerializedName("1004") Fill(1004),
  @SerializedName("1005") Cloze(1005),
  @SerializedName("1006") Sequence(1006),
  @SerializedName("1007") Classification(1007),
  @SerializedName("1008") VoiceQuizInfo(1008),

  @SerializedName("2001") EGame(2001),
  @SerializedName("2002") Spine(2002),
  @SerializedName("2003") Animation(2003),
  @SerializedName("2004") Lottie(2004),
  @SerializedName("2005") Lynx(2005);

  /**
   * Code passed to the constructor and returned by getValue; for every constant it equals the
   * number in that constant's SerializedName.
   */
  private final int value;

  private ResourceType(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value.
   * @return null if the value is not found.
   */
  public static ResourceType findByValue(int value) {
    // Every declared code has its own case. Anything between or outside the blocks, such as 17,
    // 200, 212 or -1, falls to default and yields null, so callers must null-check. A new constant
    // needs a matching case here and the same number in both its SerializedName and its
    // constructor, otherwise lookup and JSON disagree.
    switch (value) {
    case 0:
      return Undefined;
    case 1:
      return Image;
    case 2:
      return Audio;
    case 3:
      return Video;
    case 4:
      return Template;
    case 5:
      return Office;
    case 6:
      return Pdf;
    case 7:
      return Zip;
    case 8:
      return TeachTools;
    case 9:
      return GGB;
    case 10:
      return MindMap;
    case 11:
      return ImagePlugin;
    case 12:
      return VerticalTool;
    case 13:
      return PinYinStroke;
    case 14:
      return ChemistryEditor;
    case 15:
      return PhysicalEditor;
    case 16:
        return VideoTask;
    case 201:
      return EncryptImage;
    case 202:
      return EncryptAudio;
    case 203:
      return EncryptVideo;
    case 204:
      return EncryptPdf;
    case 205:
      return EncryptZip;
    case 206:
      return EncryptWord;
    case 207:
      return EncryptXls;
    case 208:
      return EncryptPpt;
    case 209:
      return EncryptOther;
    case 210:
      return TXT;
    case 211:
      return CODE;

    // Example: findByValue(1004) returns Fill, while findByValue(1009) finds no case and returns
    // null.
    case 1001:
      return PairingMatch;
    case 1002:
      return Picking;
    case 1003:
      return Judgment;
    case 1004:
      return Fill;
    case 1005:
      return Cloze;
    case 1006:
      return Sequence;
    case 1007:
      return Classification;
    case 1008:
      return VoiceQuizInfo;
    case 2001:
      return EGame;
    case 2002:
      return Spine;
    case 2003:
      return Animation;
    case 2004:
      return Lottie;
    case 2005:
      return Lynx;
    default:
      // Null rather than an exception, so an unknown code from the server does not throw here but
      // can surface later as a NullPointerException.
      return null;
    }
  }
}
