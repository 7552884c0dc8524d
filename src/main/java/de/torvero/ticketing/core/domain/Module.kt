/*
 * Declares a closed set of three module constants: Amcon, Taf and Heag.
 */
package de.torvero.ticketing.core.domain

enum class Module {
    Amcon, Taf, Heag
}
