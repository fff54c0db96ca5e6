/*
 * Inflates the cloud visit files layout into this ConstraintLayout and keeps four navigation views
 * from it in fields. Callers attach click handlers through the four onClick methods. Each method
 * forwards its listener to one stored view.
 */
package com.zalvolia.android.ecp.dalnetia.impl.views.recentvisit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvolia.android.ecp.R

class TopNavigationLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private var mySpaceView: View? = null
    private var teamSpaceView: View? = null
    private var recyclerSpaceView: View? = null
    private var spaceManagementView: View? = null

    init {
        // Inflating with this as root attaches the layout's children here, which the findViewById
        // calls below need. An id missing from the layout leaves its field null.
        inflate(context, R.layout.ecp_cloud_visit_files_layout, this)
        mySpaceView = findViewById(R.id.mySpaceView)
        teamSpaceView = findViewById(R.id.teamSpaceView)
        recyclerSpaceView = findViewById(R.id.recyclerSpaceView)
        spaceManagementView = findViewById(R.id.spaceManagementView)
    }

    /**
     * Passing null clears the listener. Nothing happens when the view was not found.
     */
    fun onClickMySpace(clickListener: View.OnClickListener?) {
        mySpaceView?.setOnClickListener(clickListener)
    }

    fun onClickTeamSpace(clickListener: View.OnClickListener?) {
        teamSpaceView?.setOnClickListener(clickListener)
    }

    fun onClickRecyclerSpaceView(clickListener: View.OnClickListener?) {
        recyclerSpaceView?.setOnClickListener(clickListener)
    }

    fun onClickSpaceManagementView(clickListener: View.OnClickListener?) {
        spaceManagementView?.setOnClickListener(clickListener)
    }
}
