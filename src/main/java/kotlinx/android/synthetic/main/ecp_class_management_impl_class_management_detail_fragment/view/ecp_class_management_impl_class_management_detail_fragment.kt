// The view accessors of layout ecp_class_management_impl_class_management_detail_fragment, in the
// form the retired Kotlin synthetic views plugin generated for it: each finds its id under the view.
package kotlinx.android.synthetic.main.ecp_class_management_impl_class_management_detail_fragment.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.EcpRefreshHeader

/**
 * Every accessor here is nullable: findViewById returns null when the id is not found under this
 * view, so callers must handle a layout that lacks the view.
 */
val View.appBar: AppBarLayout? get() = findViewById(R.id.appBar)
val View.errorView: FrameLayout? get() = findViewById(R.id.errorView)
/**
 * Each read walks the view tree again, so code that touches the same view often should keep the
 * result in a local.
 */
val View.refreshLayout: SmartRefreshLayout? get() = findViewById(R.id.refreshLayout)
val View.refreshHeader: EcpRefreshHeader? get() = findViewById(R.id.refreshHeader)
/**
 * The result is cast to the declared type where it is read, so if the view under that id belongs
 * to another class the read fails with ClassCastException.
 */
val View.floatButton: ImageView? get() = findViewById(R.id.floatButton)
val View.tvStatus: TextView? get() = findViewById(R.id.tvStatus)
val View.ivStatus: ImageView? get() = findViewById(R.id.ivStatus)
val View.groupClickView: View? get() = findViewById(R.id.groupClickView)
val View.memberClickView: View? get() = findViewById(R.id.memberClickView)
val View.tvId: TextView? get() = findViewById(R.id.tvId)
val View.toolbar: FrameLayout? get() = findViewById(R.id.toolbar)
val View.ivBack: AppCompatImageView? get() = findViewById(R.id.ivBack)
val View.ivSetting: AppCompatImageView? get() = findViewById(R.id.ivSetting)
/**
 * ivBackground and ivBackground2 are separate ids, and each accessor finds only its own view.
 */
val View.ivBackground: ImageView? get() = findViewById(R.id.ivBackground)
val View.ivBackground2: ImageView? get() = findViewById(R.id.ivBackground2)
val View.tabLayout: TabLayout? get() = findViewById(R.id.tabLayout)
val View.viewPager: ViewPager2? get() = findViewById(R.id.viewPager)
