/*
 * Hands the shared URL web fragment base the bundled data policy asset URL and its title.
 */
package de.belsanex.busguide.imprint

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.UrlWebFragment

class DataPolicyFragment : UrlWebFragment(
    url = "file:///android_asset/html/datenschutz.html",
    titleRes = R.string.button_data_policy
)
