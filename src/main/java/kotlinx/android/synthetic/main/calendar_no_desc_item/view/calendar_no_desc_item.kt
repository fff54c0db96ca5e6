// The views of layout calendar_no_desc_item as Kotlin's Android extensions give them to a view that holds it.
package kotlinx.android.synthetic.main.calendar_no_desc_item.view

import android.view.View
import android.widget.TextView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.view.widget.SearchTextView

val View.calendar_summary: SearchTextView get() = findViewById(R.id.calendar_summary)
val View.button: View get() = findViewById(R.id.button)
