package de.belsanex.busguide.mrr.di

import kotlin.annotation.AnnotationRetention

/**
 * Identifies the injectable object that is relevant for the mrr webservice.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MrrRoot
