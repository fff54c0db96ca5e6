package app.login

import android.text.InputFilter
import android.text.Spanned
import com.zalvolia.android.ecp.login.PersonalSettingActivity

/**
 * A name is one line: line breaks typed or pasted into the name input are dropped.
 */
class NameInputFilter(private val activity: PersonalSettingActivity) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end)
        return if (typed.any { it == '\n' || it == '\r' }) typed.filter { it != '\n' && it != '\r' } else null
    }
}
