/*
 * Runtime-retained Dagger qualifier that marks the Retrofit instance set up for registration
 * calls.
 */
package de.belsanex.busguide.mrr.register

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Qualifier
annotation class MrrRegister
