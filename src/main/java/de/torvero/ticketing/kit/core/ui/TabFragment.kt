/*
 * Base for SupportFragment screens that offers one click listener forwarding to the host
 * activity's back press.
 */
package de.torvero.ticketing.kit.core.ui

import android.view.View

import me.yokeyword.fragmentation.SupportFragment

abstract class TabFragment : SupportFragment() {

    /**
     * Navigates back when clicked.
     */
    val onBackClickListener: View.OnClickListener = View.OnClickListener { activity?.onBackPressed() }
}
