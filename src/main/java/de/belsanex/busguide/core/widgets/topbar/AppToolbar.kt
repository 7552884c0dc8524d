/*
 * An app bar that inflates the main toolbar layout into itself and exposes its title and toolbar
 * views. It shows a left branding logo only when the app package contains a drawable named
 * branding_logo. hideBrandingLogoIfNeeded hides both logos unconditionally.
 */
package de.belsanex.busguide.core.widgets.topbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutToolbarMainBinding

class AppToolbar : AppBarLayout {

    val toolbarTitle: TextView
    val toolbar: Toolbar
    /**
     * This is initialized before either constructor body runs, which lets the constructors read
     * toolbarTitle and toolbar from it.
     */
    private val binding: LayoutToolbarMainBinding = LayoutToolbarMainBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_toolbar_main, this))

    constructor(context: Context) : super(context) {
        toolbarTitle = binding.toolbarTitle
        toolbar = binding.toolbar
        initConfig(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        toolbarTitle = binding.toolbarTitle
        toolbar = binding.toolbar
        initConfig(context)
    }

    private fun initConfig(context: Context) {
        val resourceId = context.resources.getIdentifier("branding_logo", "drawable", context.packageName)
        // getIdentifier returns 0 when no such drawable exists.
        if (resourceId != 0) {
            binding.logoLeft.setImageResource(resourceId)
            binding.logoLeft.visibility = View.VISIBLE
        } else {
            binding.logoLeft.visibility = View.GONE
        }
    }

    fun hideBrandingLogoIfNeeded() {
        binding.logoLeft.visibility = View.GONE
        binding.logoRight.visibility = View.GONE
    }
}
