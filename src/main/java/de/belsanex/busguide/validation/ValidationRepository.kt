/*
 * Exposes a single-value check of whether the running app version is deprecated.
 */
package de.belsanex.busguide.validation

import io.reactivex.rxjava3.core.Single

interface ValidationRepository {

    fun isVersionDeprecated(): Single<Boolean>

}
