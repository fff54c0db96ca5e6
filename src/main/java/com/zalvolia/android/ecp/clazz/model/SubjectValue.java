/*
 * Subject codes as ints, with gaps: 0 to 9, 12 to 14, 16, 19 to 28, then 200 and 255. Gson writes
 * each constant as its code in string form through @SerializedName, findByValue maps an int back
 * to a constant, and getValue returns the code. From Science onward the code differs from
 * ordinal(): Science is ordinal 10 but value 12.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum SubjectValue {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Chinese(1),
  @SerializedName("2")
  Math(2),
  @SerializedName("3")
  English(3),
  @SerializedName("4")
  Physics(4),
  @SerializedName("5")
  Chemistry(5),
  @SerializedName("6")
  History(6),
  @SerializedName("7")
  Geography(7),
  @SerializedName("8")
  Biology(8),
  @SerializedName("9")
  Politics(9),
  @SerializedName("12")
  Science(12),
  @SerializedName("13")
  Social(13),
  @SerializedName("14")
  Morality(14),
  @SerializedName("16")
  Information(16),
  @SerializedName("19")
  Technology(19),
  @SerializedName("20")
  Music(20),
  @SerializedName("21")
  Art(21),
  @SerializedName("22")
  PE(22),
  @SerializedName("23")
  Other(23),
  @SerializedName("24")
  LaborSkill(24),
  @SerializedName("25")
  Meeting(25),
  @SerializedName("26")
  Practice(26),
  @SerializedName("27")
  Psychology(27),
  @SerializedName("28")
  CaseAnalysis(28),
  @SerializedName("200")
  Complex(200),
  /**
   * Others sits at ordinal 25 but carries value 255, so storing ordinal() instead of getValue()
   * would lose the code. Other, with value 23, is a separate constant with its own code.
   */
  @SerializedName("255")
  Others(255);

  public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    SubjectValue(int value) {
        this.value = value;
    }

    /**
     * Each case mirrors one constructor argument above, so adding a constant without a matching
     * case makes findByValue return null for it. Gap codes such as 10, 11, 15, 17, 18 or 100 also
     * return null; for example findByValue(15) is null while findByValue(16) is Information.
     */
    public static SubjectValue findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Chinese;
            case 2:
                return Math;
            case 3:
                return English;
            case 4:
                return Physics;
            case 5:
                return Chemistry;
            case 6:
                return History;
            case 7:
                return Geography;
            case 8:
                return Biology;
            case 9:
                return Politics;
            case 12:
                return Science;
            case 13:
                return Social;
            case 14:
                return Morality;
            case 16:
                return Information;
            case 19:
                return Technology;
            case 20:
                return Music;
            case 21:
                return Art;
            case 22:
                return PE;
            case 23:
                return Other;
            case 24:
                return LaborSkill;
            case 25:
                return Meeting;
            case 26:
                return Practice;
            case 27:
                return Psychology;
            case 28:
                return CaseAnalysis;
            case 200:
                return Complex;
            case 255:
                return Others;
            default:
                return null;
        }
    }

    public int getValue() { return value; }
}
