/*
 * Wraps a possibly null string as a non-anonymous Token, keeping null.
 */
@file:JvmName("TokenKt")

package de.torvero.ticketing.kit.user.domain.model

fun String?.toToken() = Token(this)
