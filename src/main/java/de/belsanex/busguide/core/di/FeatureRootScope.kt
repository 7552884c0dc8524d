package de.belsanex.busguide.core.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scope annotation for objects shared across a feature's root.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureRootScope
