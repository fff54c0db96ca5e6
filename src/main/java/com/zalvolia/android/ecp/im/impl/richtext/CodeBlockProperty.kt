/*
 * Describes a code block inside rich text: its language, the raw content, a list of styles and a
 * list of style references over spans of that content. Both nested enums are bound through
 * JsonAdapter and implement IntEnumSerializer, handing it their full constant list and each
 * constant's integer code.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import com.zalvolia.android.ecp.im.impl.util.IntEnumSerializer
import com.google.gson.annotations.JsonAdapter

data class CodeBlockProperty(val language: Language,
                             val content: String,
                             val styles: List<Style>, val styleRefs: List<StyleRef>) {
    data class Style(val type: Type, val name: String?, val value: String?) {
        @JsonAdapter(Type::class)
        enum class Type(val value: Int) : IntEnumSerializer<Type> {
            CUSTOMIZE(0), GRAMMAR(1);

            override fun getValues(): Array<Type> = values()

            override fun getValue(src: Type): Int = src.value
        }
    }

    /**
     * Marks a span by location and length, both nullable. The styleIds list itself is never null.
     */
    data class StyleRef(val location: Int?, val length: Int?, val styleIds: List<Int>)

    /**
     * 编程语言
     */
    @JsonAdapter(Language::class)
    enum class Language(val value: Int) : IntEnumSerializer<Language> {
        /**
         * Codes run without gaps from JS = 0 to KOTLIN = 25 and are exposed through getValue, so
         * changing a number changes which language stored data maps to.
         */
        JS(0),
        APACHE(1),
        BASH(2),
        CS(3),
        CPLUSPLUS(4),
        COFFEE_SCRIPT(5),
        HTML(6),
        XML(7),
        HTTP(8),
        JSON(9),
        JAVA(10),
        MAKEFILE(11),
        MARKDOWN(12),
        NGINX(13),
        OBJC(14),
        PHP(15),
        PERL(16),
        PYTHON(17),
        RUBY(18),
        SQL(19),
        SHELL(20),
        GO(21),
        SCSS(22),
        LUA(23),
        DJANGO(24),
        KOTLIN(25);

        override fun getValues(): Array<Language> = values()

        override fun getValue(src: Language): Int = src.value
    }
}
