/*
 * Sets grid span sizes for the grade selection list: GradeSelectModel rows take one span, and
 * every other row takes three, including positions not in the adapter's items.
 */
package app.classmanagement

import androidx.recyclerview.widget.GridLayoutManager
import app.classmanagement.gradesubject.GradeSelectModel
import com.zalvolia.android.ecp.classmanagement.impl.GradeSelectFragment

class GradeSpanSizeLookup(private val fragment: GradeSelectFragment) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val model = fragment.adapter.items.getOrNull(position)
        return if(model is GradeSelectModel){
            1
        }else{
            // 覆盖span为3
            3
        }
    }
}
