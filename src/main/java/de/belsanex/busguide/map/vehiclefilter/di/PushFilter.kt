/*
 * Declares a documented marker annotation that Kotlin keeps at runtime by default.
 */
package de.belsanex.busguide.map.vehiclefilter.di

@Retention
@MustBeDocumented
annotation class PushFilter
