/*
 * Opens a fixed web page for the car service, titled with R.string.sw_car.
 */
package de.belsanex.busguide.swk

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.UrlWebFragment

class SwkCarFragment : UrlWebFragment(null, R.string.sw_car, "https://www.transit-operator.example/de-DE/sharing/car")
