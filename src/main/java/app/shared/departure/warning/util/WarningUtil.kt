package app.shared.departure.warning.util

import de.belsanex.busguide.departure.waning.Warning

/**
 * True when a departure carries at least one warning; a missing list has none.
 */
fun List<Warning>?.hasWarnings(): Boolean = !isNullOrEmpty()
