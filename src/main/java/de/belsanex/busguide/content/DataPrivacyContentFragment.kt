package de.belsanex.busguide.content

import de.belsanex.busguide.R

/**
 * Data privacy fragment.
 *
 * features:
 *  - Show data privacy info from the backend
 */
class DataPrivacyContentFragment :
    FileContentFragment(
        titleRes = R.string.button_data_policy,
        filename = "datenschutz.html"
    )
