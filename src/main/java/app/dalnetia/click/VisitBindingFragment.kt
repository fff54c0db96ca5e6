/*
 * Fragment whose view is the inflated MySpaceBinding layout, kept in binding.
 */
package app.dalnetia.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dalnetia.databinding.MySpaceBinding
import home.tabs.LayoutFragment

class VisitBindingFragment : LayoutFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: MySpaceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // False because the fragment host attaches the returned root itself.
        binding = MySpaceBinding.inflate(inflater, container, false)
        return binding.root
    }
}
