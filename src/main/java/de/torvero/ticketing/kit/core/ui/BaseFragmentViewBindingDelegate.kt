/*
 * Supplies a fragment's view binding as a read-only delegated property, caching one binding per
 * view instance.
 */
package de.torvero.ticketing.kit.core.ui

import android.view.View

import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's current view on first use and keeps the binding until the view is replaced.
 */
class BaseFragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: BaseFragment<T>,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<BaseFragment<T>, T> {

    private var binding: T? = null

    override fun getValue(thisRef: BaseFragment<T>, property: KProperty<*>): T {
        val view = fragment.requireView()
        // The identity check drops a cached binding once the fragment has a new view, e.g. after
        // returning from the back stack; requireView above throws while no view exists.
        binding?.let { if (it.root === view) return it }
        return viewBindingFactory(view).also { binding = it }
    }
}
