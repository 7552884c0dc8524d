package de.belsanex.busguide.help

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.UrlWebFragment

/**
 * Shows the bundled tips page from the app assets under a localized title.
 */
class HelpFragment : UrlWebFragment(
    assetFile = "file:///android_asset/html/tipszumbusguide.html",
    title = R.string.title_tips
)
