package app.im.input.panel

import android.view.View
import com.zalvolia.android.ecp.im.impl.input.panel.PanelType

interface OnPanelChangeListener {

    /**
     * isCreate flags whether this call reports the creation of panelView; a keyboard or no panel
     * comes without a view.
     */
    fun onPanelChange(panelType: PanelType, panelView: View?, isCreate: Boolean = false)
}
