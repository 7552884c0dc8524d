package de.belsanex.busguide.imprint

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.UrlWebFragment

/**
 * Implements a presenter for the fragment showing the imprint.
 */
class ImprintFragment : UrlWebFragment(
	titleRes = R.string.button_imprint,
	url = "file:///android_asset/html/impressum.html"
)
