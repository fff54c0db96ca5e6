/*
 * Stores one TabLayoutMediator in an object typed as CourseTabLayout.MediatorCallback, adding no
 * behaviour of its own.
 */
package app.classmanagement.tablayout;

import com.zalvolia.android.ecp.classmanagement.impl.widget.tablayout.CourseTabLayout;

public class MediatorHolder implements CourseTabLayout.MediatorCallback
{
    public final TabLayoutMediator mediator;
    
    public MediatorHolder(final TabLayoutMediator mediator) {
        this.mediator = mediator;
    }
}
