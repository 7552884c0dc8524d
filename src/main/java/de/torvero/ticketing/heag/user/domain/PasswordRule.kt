package de.torvero.ticketing.heag.user.domain

/**
 * The HEAG password rule: at least 8 characters with an upper-case letter, a digit and a special
 * character.
 */
fun String.matched(): Boolean =
    length >= 8 && any { it.isUpperCase() } && any { it.isDigit() } && any { !it.isLetterOrDigit() }
