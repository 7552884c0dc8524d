/*
 * Opens a fixed web page on car sharing, titled with R.string.title_car_sharing.
 */
package de.belsanex.busguide.swk

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.UrlWebFragment

class SwkCarSharingFragment : UrlWebFragment(null, R.string.title_car_sharing, "https://www.transit-operator.example/mobile/services/carsharing.html")
