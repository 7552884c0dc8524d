package de.belsanex.busguide.imprint

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.UrlWebFragment

/**
 * Implements a presenter for the fragment showing the imprint.
 */
class ImprintFragment : UrlWebFragment(
	titleId = R.string.button_imprint,
	filePath = "file:///android_asset/html/impressum.html"
)
