package de.torvero.ticketing.taf.migration

import de.torvero.ticketing.kit.user.domain.model.LoginCredential
import io.reactivex.rxjava3.core.Single
import q.b.a

/**
 * Each call yields an empty result when no usable old credential exists.
 */
interface MigrationRepository {
    fun migrationAnonymous(): Single<a<LoginCredential>>
    fun migrationUser(): Single<a<LoginCredential>>
}
