/*
 * A runtime-retained annotation used to tag the SRS network objects below.
 */
package de.belsanex.busguide.core.srs

import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
@MustBeDocumented
annotation class SRS
