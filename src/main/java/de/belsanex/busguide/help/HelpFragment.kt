/*
 * Hands the shared URL web fragment base the bundled tips page asset URL and its title resource.
 */
package de.belsanex.busguide.help

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.UrlWebFragment

class HelpFragment : UrlWebFragment(
    url = "file:///android_asset/html/tipszumbusguide.html",
    titleRes = R.string.title_tips
)
