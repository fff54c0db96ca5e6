package app.classmanagement

import android.view.View
import android.widget.EditText

/** Shows the search field's cursor while the field has focus, hides it when focus leaves. */
class ClassNameFocusListener(private val editText: EditText) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        editText.isCursorVisible = hasFocus
    }
}
