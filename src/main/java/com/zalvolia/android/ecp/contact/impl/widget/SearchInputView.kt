/*
 * Search field that inflates a search bar layout into itself and updates it as the text changes. A
 * text watcher forwards each change to an optional callback, then switches the search icon to its
 * light version when the text is empty and shows the clear button only when it is not. The clear
 * button empties the field, which runs the same watcher.
 */
package com.zalvolia.android.ecp.contact.impl.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvolia.android.ecp.R
import app.animation.setInvisible
import app.contact.binding.SearchBarBinding

class SearchInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: SearchBarBinding
    private val editText: EditText

    private var action: ((text: Editable?) -> Unit)? = null

    init {
        binding = LayoutInflater.from(context).let {
            SearchBarBinding.inflate(it, this)
        }
        editText = binding.editText
        setBackgroundResource(R.drawable.shape_info_card_btn)
        // Hidden at the start because the watcher only runs on a text change.
        binding.clearImage.setInvisible()
        binding.clearImage.setOnClickListener {
            // Setting empty text triggers afterTextChanged, which hides this button, restores the
            // light icon and passes the empty text to the callback.
            binding.editText.setText("")
        }
        binding.editText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The callback runs before the icon and clear button update, and is skipped
                    // when none is set.
                    action?.invoke(s)
                    binding.searchImage.setImageResource(
                        if (s.isNullOrEmpty()) {
                            R.drawable.contact_ic_search_light
                        } else {
                            R.drawable.contact_ic_search
                        },
                    )
                    binding.clearImage.visibility = if (s.isNullOrEmpty()) GONE else VISIBLE
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )
    }

    /**
     * Replaces any earlier callback; passing null stops forwarding.
     */
    fun doAfterTextChanged(action: ((text: Editable?) -> Unit)?) {
        this.action = action
    }

    /**
     * Returns the same EditText instance as binding.editText, so callers can edit the field
     * directly.
     */
    fun getEditText() = editText
}
