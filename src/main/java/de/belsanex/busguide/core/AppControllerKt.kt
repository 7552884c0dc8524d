package de.belsanex.busguide.core

fun ticketingAction(
        amcon: () -> Unit = {},
        taf: () -> Unit = {},
        heag: () -> Unit = {},
        normal: () -> Unit = {}
) {
    // The subject is a constant, so the "amcon" branch always runs and the default lambdas for the
    // other flavours are ignored.
    when ("amcon") {
        "amcon" -> amcon.invoke()
        "taf" -> taf.invoke()
        "heag" -> heag.invoke()
        else -> normal.invoke()
    }

}
