/*
 * A concrete subclass of BaseChildFragment that adds no behaviour: onCreateView only delegates to
 * the base class, so the view comes entirely from BaseChildFragment.
 */
package app.home.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment

class ChildFragment : BaseChildFragment()
{
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
