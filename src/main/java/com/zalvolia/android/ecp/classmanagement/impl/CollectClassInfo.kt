/*
 * Fills the class detail header from a class info object: a blurred background and a round icon
 * from the avatar URL, then the ID, title, grade, subject and job labels with their separators,
 * and the member count. Each widget is looked up on the fragment's current view, so a missing view
 * or widget skips that step. The background image view is tagged with the normalized URI, so a
 * later call with the same URI starts no new load.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.animation.UiUtils
import app.animation.normalizeUri
import app.animation.setVisibleOrGone
import app.animation.toJsonSafe
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.loader.SmartImageView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils.classCountText
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils.getClassTitle
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils.getDirectorInfo
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.ui.getScale
import g.e.v.a.g_2
import g.e.v.a.k_2
import app.classmanagement.BitmapLoadCallback
import app.classmanagement.BlurCropTransformation
import java.lang.ref.WeakReference

internal suspend fun ClassManagementDetailFragment.collectClassInfo(classInfo: ManagementClass?) {
    LogDelegator.i("ClassManagementDetailFragment", "classInfo 222: ${classInfo.toJsonSafe()} ")
    val homeBackground = classInfo?.avatar?.uRL
    (view?.findViewById<ImageView>(R.id.ivBackground))?.let {
        // The blur transform and the load callback both get this weak reference, so a pending load
        // does not keep the view reachable.
        val weakImage = WeakReference(it)
        val normalizedUri = homeBackground?.let { uri ->
            Uri.parse(uri).normalizeUri().takeIf { path -> path.isNotEmpty() }
        }

        // Skip reloading when the view already shows this image
        if (normalizedUri == null || normalizedUri != it.getTag(R.id.ecp_common_ui_fresco_schema_path)) {
            // The tag is written before the load starts, so a repeat call with the same URI is
            // skipped. A null normalized URI never matches, so it reloads every time.
            it.setTag(R.id.ecp_common_ui_fresco_schema_path, normalizedUri)
            // A null background URL is passed as an empty string.
            val request = g_2.d(homeBackground.orEmpty())
            request.c = it.context
            val processors = ArrayList<g.e.v.a.n.g_2>()
            processors.add(BlurCropTransformation(weakImage))
            request.p = k_2(processors)
            request.e(BitmapLoadCallback(weakImage, R.id.ecp_common_ui_fresco_schema_path))
        }
    }

    (view?.findViewById<SmartImageView>(R.id.ivIcon))?.let { image ->
        val options = CircleOptions.newBuilder()
        // Scales 12 by display density and getScale(), then rounds by adding 0.5 and truncating:
        // density 3 and scale 1.1 give 39.6 + 0.5 = 40.1, so 40.
        options.a = (12f * AppUtils.getDisplayMetrics2(AppConfigDelegate).density * getScale() + 0.5f).toInt()

        UiUtils.loadImageUrl(image, homeBackground, R.drawable.ecp_class_management_impl_ic_class_placeholder, circleOptions = options.a())
    }

    (view?.findViewById<TextView>(R.id.tvId))?.let {
        // A null class info or ID fills the ID slot with an empty string.
        it.text = com.zalvolia.android.ecp.ui.extension.getString(R.string.ecp_class_management_impl_detail_id, classInfo?.iD?.toString() ?: "")
    }

    view?.findViewById<TextView>(R.id.tvTitle)?.let {
        it.text = classInfo?.let { info -> info.getClassTitle() }
    }

    // Only the first grade and the first subject are shown; an empty or null list gives null.
    val grade = classInfo?.grades?.firstOrNull()?.name
    val subject = classInfo?.subjects?.firstOrNull()?.name
    val jobTitle = classInfo?.let { info -> info.getDirectorInfo().first }

    // Each label is looked up twice under one id: once to hide it when its value is blank, once to
    // set its text.
    view?.findViewById<AppCompatTextView>(R.id.tvGrade)?.let {
        it.setVisibleOrGone(!grade.isNullOrBlank())
    }

    view?.findViewById<TextView>(R.id.tvGrade)?.let {
        it.text = grade
    }

    view?.findViewById<AppCompatTextView>(R.id.tvSubject)?.let {
        it.setVisibleOrGone(!subject.isNullOrBlank())
    }

    view?.findViewById<TextView>(R.id.tvSubject)?.let {
        it.text = subject
    }

    view?.findViewById<AppCompatTextView>(R.id.tvJob)?.let {
        it.setVisibleOrGone(!jobTitle.isNullOrBlank())
    }

    view?.findViewById<TextView>(R.id.tvJob)?.let {
        it.text = jobTitle
    }

    val showGrade = !grade.isNullOrBlank()
    val showSubject = !subject.isNullOrBlank()
    val showJob = !jobTitle.isNullOrBlank()
    // Separators show only between visible labels. With a grade and a job but no subject, only
    // subDivide shows.
    view?.findViewById<View>(R.id.subDivide)?.setVisibleOrGone(showGrade && (showSubject || showJob))
    view?.findViewById<View>(R.id.subDivide2)?.setVisibleOrGone(showSubject && showJob)

    view?.findViewById<TextView>(R.id.tvMemberCnt)?.let {
        // A null class info clears the member count.
        it.text = classInfo?.let { info -> info.classCountText() }
    }
}
