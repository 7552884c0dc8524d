/*
 * Bundles an info URL with two flags, showDisclaimer and enable.
 */
package de.torvero.ticketing.taf.di

class BikeBoxSetting(
    val infoUrl: String,
    val showDisclaimer: Boolean,
    val enable: Boolean
)
