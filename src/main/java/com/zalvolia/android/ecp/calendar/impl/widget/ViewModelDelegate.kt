/*
 * Holds the view model class, state class, state flag and key factory for one fragment property.
 * When asked for the property's Lazy, it forwards these to f_2.a.a together with the fragment and
 * property, and returns that result.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import androidx.fragment.app.Fragment
import app.calendar.callback.CreateEventState
import g.a.c.f_2
import g.a.c.g_2
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ViewModelDelegate(
    private val viewModelClass: KClass<*>,
    private val state: Boolean,
    private val keyFactory: Function1<Any?, Any?>,
    private val stateClass: KClass<*>,
) : g_2() {
    /**
     * thisRef must be a Fragment or the cast throws ClassCastException, so this delegate serves
     * fragment properties only.
     */
    override fun a(thisRef: Any, property: KProperty<*>): Lazy<*> {
        return f_2.a.a(
            thisRef as Fragment,
            property,
            viewModelClass,
            // key of the view model: its class name
            { viewModelClass.java.name },
            stateClass,
            state,
            keyFactory
        )
    }
}
