/*
 * Shows the terms and conditions page, loaded from agb.html.
 */
package de.belsanex.busguide.content

import de.belsanex.busguide.R

class TermsContentFragment :
    FileContentFragment(
        titleRes = R.string.title_terms_conditions,
        filename = "agb.html"
    )
