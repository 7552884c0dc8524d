package de.belsanex.busguide.contact

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.UrlWebFragment

/**
 * Contact fragment.
 *
 * features:
 *  - get web page with contacts
 */
class ContactFragment :
    UrlWebFragment(url = "file:///android_asset/html/schlauenummer.html", titleRes = R.string.title_schlaue_nummer)
