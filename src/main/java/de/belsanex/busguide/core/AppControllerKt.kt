/*
 * Runs only the action for the fixed subject "amcon", so only amconAction is invoked; a null
 * action does nothing.
 */
package de.belsanex.busguide.core

fun ticketingAction(
        amconAction: (() -> Unit)? = {},
        tafAction: (() -> Unit)? = {},
        heagAction: (() -> Unit)? = {},
        infoAction: (() -> Unit)? = {}
) {
    when ("amcon") {
        "amcon" -> amconAction?.invoke()
        "taf" -> tafAction?.invoke()
        "heag" -> heagAction?.invoke()
        else -> infoAction?.invoke()
    }

}
