/*
 * Supplies legacy anonymous and user login credentials asynchronously, each as an Optional that
 * may be empty.
 */
package de.torvero.ticketing.taf.migration

import de.torvero.ticketing.kit.user.domain.model.LoginCredential
import io.reactivex.rxjava3.core.Single
import solid.optional.Optional

interface MigrationRepository {
    fun migrationAnonymous(): Single<Optional<LoginCredential>>
    fun migrationUser(): Single<Optional<LoginCredential>>
}
