package de.torvero.ticketing.kit.core.util

import android.util.Patterns

/**
 * True when the text has the form of an e-mail address.
 */
fun String.validateEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
