package de.torvero.ticketing.kit.core.ui

import android.view.View

import androidx.viewbinding.ViewBinding

/**
 * A property delegate used in BaseFragments so views can be referenced lazily.
 */
fun <T : ViewBinding> BaseFragment<T>.viewBinding(viewBindingFactory: (View) -> T) =
    BaseFragmentViewBindingDelegate(this, viewBindingFactory)
