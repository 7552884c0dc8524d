/*
 * Opens a fixed web page for the way guard, titled with R.string.swk_wayguard.
 */
package de.belsanex.busguide.swk

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.UrlWebFragment

class SwkWayGuardFragment : UrlWebFragment(null, R.string.swk_wayguard, "https://www.transit-operator.example/wayguard")
