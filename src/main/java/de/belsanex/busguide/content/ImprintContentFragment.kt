package de.belsanex.busguide.content

import de.belsanex.busguide.R

/**
 * Imprint fragment.
 *
 * features:
 *  - Show imprint info from the backend
 */
class ImprintContentFragment :
    FileContentFragment(
        titleRes = R.string.button_imprint,
        filename = "impressum.html"
    )
