/*
 * Runtime-retained marker annotation that tags the trip database and its open helper in the
 * provider modules.
 */
package de.belsanex.busguide.routeselection.search.v3.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class TripDatabase
