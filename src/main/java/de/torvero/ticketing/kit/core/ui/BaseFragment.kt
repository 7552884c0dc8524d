package de.torvero.ticketing.kit.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import androidx.viewbinding.ViewBinding

/**
 * A [Fragment] subclass that implements reusable base functionalities.
 *
 * @param layoutRes The layout resource id with which the Fragment's view will be created.
 */
abstract class BaseFragment<VB : ViewBinding>(@LayoutRes val layoutRes: Int = 0) : TabFragment() {

    /**
     * The view binding of this Fragment.
     */
    abstract val binding: VB

    /**
     * With layoutRes 0 no view is inflated here and the superclass decides, which may be null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return when {
            layoutRes != 0 -> {
                // attachToRoot is false because the fragment manager adds the view to the
                // container itself.
                inflater.inflate(layoutRes, container, false)
            }
            else -> super.onCreateView(inflater, container, savedInstanceState)
        }
    }
}
