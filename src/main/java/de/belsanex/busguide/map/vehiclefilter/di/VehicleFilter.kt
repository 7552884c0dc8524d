/*
 * Declares a documented marker annotation kept at runtime, placed on VehicleRoutesPresenter's
 * filter repository.
 */
package de.belsanex.busguide.map.vehiclefilter.di

@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class VehicleFilter
