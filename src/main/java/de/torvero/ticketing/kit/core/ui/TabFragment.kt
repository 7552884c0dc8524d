package de.torvero.ticketing.kit.core.ui

import android.view.View

import m.a.a.k_2

/**
 * Every BaseFragment inherits the back listener through this class.
 */
abstract class TabFragment : k_2() {

    /**
     * Navigates back when clicked.
     */
    val onBackClickListener: View.OnClickListener = View.OnClickListener { activity?.onBackPressed() }
}
