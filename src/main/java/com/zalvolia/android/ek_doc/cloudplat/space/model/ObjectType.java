/*
 * Maps numeric object-type codes to enum constants in both directions: each constant stores its
 * code, getValue returns it, and findByValue finds the constant for a code through a switch. Codes
 * are written in hex in the constructors and cases but in decimal in the SerializedName strings
 * Gson uses. The two forms must agree so that JSON and int lookups give the same constant.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ObjectType {
    @SerializedName("1")
    Root(1),
    @SerializedName("2")
    Folder(2),
    @SerializedName("3")
    Link(3),
    @SerializedName("4")
    Wiki(4),
    /**
     * 0x9 is 9, matching the SerializedName 9; codes 5 to 8 have no constant.
     */
    @SerializedName("9")
    GGB(0x9),
    @SerializedName("10")
    MindMap(0xa),
    @SerializedName("11")
    ImagePlugin(0xb),
    @SerializedName("12")
    VerticalTool(0xc),
    @SerializedName("13")
    PinYinStroke(0xd),
    @SerializedName("14")
    ChemistryEditor(0xe),
    @SerializedName("15")
    PhysicalEditor(0xf),
    /**
     * Codes jump here from 0xf (15) to 0x65 (101), and 0x65 to 0x69 cover 101 to 105.
     */
    @SerializedName("101")
    DOC(0x65),
    @SerializedName("102")
    SLIDE(0x66),
    @SerializedName("103")
    PUBLICATION(0x67),
    @SerializedName("104")
    VIDEO_TASK(0x68),
    @SerializedName("105")
    MatrixPaper(0x69),
    /**
     * The codes 0xc9 to 0xd3 are 201 to 211 in decimal.
     */
    @SerializedName("201")
    IMAGE(0xc9),
    @SerializedName("202")
    AUDIO(0xca),
    @SerializedName("203")
    VIDEO(0xcb),
    @SerializedName("204")
    PDF(0xcc),
    @SerializedName("205")
    ZIP(0xcd),
    @SerializedName("206")
    WORD(0xce),
    @SerializedName("207")
    XLS(0xcf),
    @SerializedName("208")
    PPT(0xd0),
    @SerializedName("209")
    OTHER(0xd1),
    @SerializedName("210")
    TXT(0xd2),
    @SerializedName("211")
    CODE(0xd3),
    /**
     * 0x7d2 is 2002 and 0x7d6 is 2006, matching their SerializedName strings.
     */
    @SerializedName("2002")
    Spine(0x7d2),
    @SerializedName("2003")
    Animation(0x7d3),
    @SerializedName("2004")
    Lottie(0x7d4),
    @SerializedName("2005")
    Lynx(0x7d5),
    @SerializedName("2006")
    PackWord(0x7d6),
    /**
     * 0x2711 is 10001, the largest code in the enum.
     */
    @SerializedName("10001")
    EAILessonNote(0x2711),
    ;
   /**
    * Returns null for any code without a case, such as 0, 5 or 100. A constant added above also
    * needs a case here; otherwise findByValue returns null for its code even though getValue
    * reports that code.
    */
   public static ObjectType findByValue(int value) { 
        switch (value) { 
            case 1:
                return Root;
            case 2:
                return Folder;
            case 3:
                return Link;
            case 4:
                return Wiki;
            case 0x9:
                return GGB;
            case 0xa:
                return MindMap;
            case 0xb:
                return ImagePlugin;
            case 0xc:
                return VerticalTool;
            case 0xd:
                return PinYinStroke;
            case 0xe:
                return ChemistryEditor;
            case 0xf:
                return PhysicalEditor;
            case 0x65:
                return DOC;
            case 0x66:
                return SLIDE;
            case 0x67:
                return PUBLICATION;
            case 0x68:
                return VIDEO_TASK;
            case 0x69:
                return MatrixPaper;
            case 0xc9:
                return IMAGE;
            case 0xca:
                return AUDIO;
            case 0xcb:
                return VIDEO;
            case 0xcc:
                return PDF;
            case 0xcd:
                return ZIP;
            case 0xce:
                return WORD;
            case 0xcf:
                return XLS;
            case 0xd0:
                return PPT;
            case 0xd1:
                return OTHER;
            case 0xd2:
                return TXT;
            case 0xd3:
                return CODE;
            case 0x7d2:
                return Spine;
            case 0x7d3:
                return Animation;
            case 0x7d4:
                return Lottie;
            case 0x7d5:
                return Lynx;
            case 0x7d6:
                return PackWord;
            case 0x2711:
                return EAILessonNote;
            default:
                return null;
        }
    }
    /**
     * value is set once by the constructor and is the only state each constant holds.
     */
    private final int value;

    public int getValue() { 
        return value; 
    }

    private ObjectType(int value) { 
       this.value = value; 
   }
}
