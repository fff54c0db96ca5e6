/*
 * Builds an attribute set in code, as XML would supply it, and constructs the view directly from
 * it. The test then reads the results back from the view and its hierarchy: fade duration, aspect
 * ratio, scale type and corner radii.
 */
package com.zalvolia.android.ecp.ui.image

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.GenericDraweeView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The drawee view reads its XML attributes into its hierarchy. */
@RunWith(RobolectricTestRunner::class)
class GenericDraweeViewTest {

    @Test
    fun attributesShapeTheHierarchy() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Values are given as strings, as in XML, and Robolectric parses each one by its
        // attribute's type.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.fadeDuration, "250")
            .addAttribute(R.attr.viewAspectRatio, "1.5")
            .addAttribute(R.attr.actualImageScaleType, "centerCrop")
            .addAttribute(R.attr.roundedCornerRadius, "12px")
            .addAttribute(R.attr.roundBottomLeft, "false")
            .build()
        // Setting roundBottomLeft to false zeroes only the last x/y pair, which is the bottom-left
        // corner. The other three corners keep 12 from the 12px radius.
        val view = GenericDraweeView(activity, attrs)

        assertEquals(250, view.hierarchy.fadeDuration)
        // A delta of 0f requires an exact match, which works because 1.5 is exactly representable
        // as a float.
        assertEquals(1.5f, view.aspectRatio, 0f)
        assertEquals(ScalingUtils.ScaleType.CENTER_CROP, view.hierarchy.actualImageScaleType)
        // Radii go clockwise from the top left, in x/y pairs.
        assertArrayEquals(floatArrayOf(12f, 12f, 12f, 12f, 12f, 12f, 0f, 0f), view.hierarchy.roundingParams!!.cornersRadii, 0f)
    }
}
