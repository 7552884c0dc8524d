/*
 * Runtime-retained Dagger scope, caching bindings per component.
 */
package de.belsanex.busguide.core.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RouteScope
