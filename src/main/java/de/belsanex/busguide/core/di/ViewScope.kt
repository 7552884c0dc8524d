package de.belsanex.busguide.core.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * DI scope annotation for view instances
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewScope
