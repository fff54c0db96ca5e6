/*
 * Lists the rich-text element tags with the integer codes they carry in JSON. The JsonAdapter
 * names the enum itself as its Gson adapter, and the enum implements IntEnumSerializer through
 * getValues and getValue.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import com.zalvolia.android.ecp.im.impl.util.IntEnumSerializer
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(RichTextTag::class)
enum class RichTextTag(
    val value: Int
) : IntEnumSerializer<RichTextTag> {
    /**
     * The codes run in declaration order without gaps, from 0x0 to 0x24.
     */
    UNKNOWN(0x0), TEXT(0x1), IMG(0x2), P(0x3),
    FIGURE(0x4), AT(0x5), A(0x6), B(0x7),
    I(0x8), U(0x9), EMOTION(0xA), BUTTON(0xB),
    SELECT(0xC), PROGRESS_SELECT(0xD), DIV(0xE), TEXTABLE_AREA(0xF),
    TIME(0x10), LINK(0x11), MEDIA(0x12), SELECT_MENU(0x13),
    OVERFLOW_MENU(0x14), DATE_PICKER(0x15), DOCS(0x16), H1(0x17),
    H2(0x18), H3(0x19), UL(0x1A), OL(0x1B),
    LI(0x1C), QUOTE(0x1D), CODE(0x1E), CODE_BLOCK(0x1F),
    HR(0x20), TIMEPICKER(0x21), DATETIMEPICKER(0x22),
    REACTION(0x23), MENTION(0x24);

    override fun getValues(): Array<RichTextTag> = values()

    override fun getValue(src: RichTextTag): Int = src.value
}
