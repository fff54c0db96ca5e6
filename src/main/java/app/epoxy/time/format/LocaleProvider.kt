/*
 * Maps a locale to one of fourteen fixed language-country locales by language prefix, with en_US
 * for anything unmatched and null for a null locale.
 */
package app.epoxy.time.format

import android.text.TextUtils
import com.bytedance.hotfix.PatchProxy
import java.util.Locale

object LocaleProvider {

    /**
     * Built once; get returns these shared instances rather than new ones.
     */
    private val ITALY_IT = Locale("it", "IT")
    private val BRAZIL_PT = Locale("pt", "BR")
    private val SPAIN_ES = Locale("es", "ES")
    private val INDONESIA_ID = Locale("id", "ID")
    private val GERMANY_DE = Locale("de", "DE")
    private val US_EN = Locale("en", "US")
    private val FRANCE_FR = Locale("fr", "FR")
    private val RUSSIA_RU = Locale("ru", "RU")
    private val THAILAND_TH = Locale("th", "TH")
    private val CHINA_ZH = Locale("zh", "CN")
    private val JAPAN_JA = Locale("ja", "JP")
    private val INDIA_HI = Locale("hi", "IN")
    private val KOREA_KO = Locale("ko", "KR")
    private val VIETNAMESE_VI = Locale("vi", "VN")

    /**
     * 按语言前缀映射到固定的语言_国家，未匹配时使用 en_US；locale 为空时返回 null
     */
    fun get(locale: Locale?): Locale? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(locale),
            this,
            null,
            false,
            16207
        )
        if (result.isSupported) return result.result as Locale?
        if (locale == null) {
            return null
        }
        // The country is appended when present, but only prefixes are tested, so the country never
        // changes the outcome: pt_PT gives pt_BR, zh_TW gives zh_CN.
        val languageCode = if (!TextUtils.isEmpty(locale.country)) {
            "${locale.language}_${locale.country}"
        } else {
            locale.language
        }
        // Tests run top to bottom and the first matching prefix wins; for example nl or ar falls
        // through to en_US.
        return when {
            languageCode.startsWith("zh") -> CHINA_ZH
            languageCode.startsWith("ja") -> JAPAN_JA
            // Java can report Indonesian with the older language code in, so both in and id are
            // accepted.
            languageCode.startsWith("in") || languageCode.startsWith("id") -> INDONESIA_ID
            languageCode.startsWith("de") -> GERMANY_DE
            languageCode.startsWith("en") -> US_EN
            languageCode.startsWith("es") -> SPAIN_ES
            languageCode.startsWith("fr") -> FRANCE_FR
            languageCode.startsWith("it") -> ITALY_IT
            languageCode.startsWith("pt") -> BRAZIL_PT
            languageCode.startsWith("vi") -> VIETNAMESE_VI
            languageCode.startsWith("ru") -> RUSSIA_RU
            languageCode.startsWith("hi") -> INDIA_HI
            languageCode.startsWith("th") -> THAILAND_TH
            languageCode.startsWith("ko") -> KOREA_KO
            else -> US_EN
        }
    }
}
