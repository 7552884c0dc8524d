/*
 * Opens a fixed web page for the shuttle service, titled with R.string.swk_kruiser.
 */
package de.belsanex.busguide.swk

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.UrlWebFragment

class SwkKruiserFragment : UrlWebFragment(
    null,
    R.string.swk_kruiser,
    "https://www.transit-operator.example/de-DE/sharing/shuttle"
)
