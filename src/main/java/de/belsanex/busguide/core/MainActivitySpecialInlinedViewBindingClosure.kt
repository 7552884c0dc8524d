/*
 * Inflates ActivityMainBinding with the activity's layout inflater on each call, returning it
 * typed as the general ViewBinding.
 */
package de.belsanex.busguide.core

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.databinding.ActivityMainBinding

class MainActivitySpecialInlinedViewBindingClosure(
    private val activity: AppCompatActivity,
) : () -> ViewBinding {

    override fun invoke(): ViewBinding = activity.layoutInflater.run(ActivityMainBinding::inflate)
}
