// The views of layout teach_manager_view as Kotlin's Android extensions give them to a view that holds it.
package kotlinx.android.synthetic.main.teach_manager_view.view

import android.view.View
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.grid.GridViewEnableFooter
import com.zalvolia.android.ecp.ui.widget.ManageTitleView

val View.manageTitle: ManageTitleView get() = findViewById(R.id.manageTitle)
val View.teachList: GridViewEnableFooter get() = findViewById(R.id.teachList)
