/*
 * Shows the bundled EULA HTML page in a web fragment titled with the EULA button string.
 */
package de.belsanex.busguide.eula

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.UrlWebFragment

class EulaFragment : UrlWebFragment(titleRes = R.string.button_eula, url = "file:///android_asset/html/eula.html") {

}
