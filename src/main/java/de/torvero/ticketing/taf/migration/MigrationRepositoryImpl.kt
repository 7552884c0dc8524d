/*
 * Reads legacy login credentials stored as JSON in deprecated secured preferences, turns them into
 * LoginCredential values and wipes the legacy data afterwards. Each public method loads the data,
 * checks it with isValid, converts it with toCredential, then clears the matching preference data
 * when the Single succeeds.
 */
package de.torvero.ticketing.taf.migration

import com.squareup.moshi.Moshi
import de.torvero.ticketing.kit.user.domain.model.LoginCredential
import io.reactivex.rxjava3.core.Single
import solid.optional.Optional
import java.io.IOException

class MigrationRepositoryImpl(
    private val moshi: Moshi,
    private val deprecatedPreferencesRepository: DeprecatedPreferencesRepository
) : MigrationRepository {
    companion object {
        private const val ANONYMOUS_CREDENTIAL_KEY = "anonymous_credential"
        private const val USER_CREDENTIAL_KEY = "user_credential"
    }

    /**
     * The credential is read when this method is called, not when the Single is subscribed,
     * because Single.just takes an already computed value.
     */
    override fun migrationAnonymous(): Single<Optional<LoginCredential>> {
        return Single.just(loadAnonymousCredential())
            .map {
                // A missing or empty password gives an empty Optional; for example
                // {"email":"a@b","password":""} migrates to nothing.
                if (it.isValid()) {
                    it.map { x -> x.toCredential() }
                } else {
                    Optional.empty<LoginCredential>()
                }
            }
            .doOnSuccess { deprecatedPreferencesRepository.clearAnonymousUserData() }
    }

    /**
     * As in migrationAnonymous, clearing runs on success even when the emitted Optional is empty.
     */
    override fun migrationUser(): Single<Optional<LoginCredential>> {
        return Single.just(loadUserCredential())
            .map {
                if (it.isValid()) {
                    it.map { x -> x.toCredential() }
                } else {
                    Optional.empty<LoginCredential>()
                }
            }
            .doOnSuccess { deprecatedPreferencesRepository.clearUserData() }
    }

    // Present and carrying a non-empty password
    private fun Optional<DeprecatedCredential>.isValid() =
        isPresent() && !get().password.isNullOrEmpty()

    private fun loadAnonymousCredential(): Optional<DeprecatedCredential> =
        Optional.of(deprecatedPreferencesRepository.getSecured(ANONYMOUS_CREDENTIAL_KEY, true))
            .map {
                try {
                    moshi.adapter(DeprecatedCredential::class.java).fromJson(it)
                } catch (e: IOException) {
                    // Read or parse failures are logged and make the mapper return null instead of
                    // failing the Single.
                    e.printStackTrace()
                    null
                }
            }

    /**
     * Tries the user credential read with flag false first, with the flag-true read as the or
     * alternative.
     */
    private fun loadUserCredential(): Optional<DeprecatedCredential> =
        Optional.of(
            Optional.of(deprecatedPreferencesRepository.getSecured(USER_CREDENTIAL_KEY, false))
                .or(deprecatedPreferencesRepository.getSecured(USER_CREDENTIAL_KEY, true))
        )
            .map {
                try {
                    moshi.adapter(DeprecatedCredential::class.java).fromJson(it)
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
            }

    /**
     * Callers reach this only after isValid, so password is non-null here and the empty-string
     * fallback goes unused.
     */
    private fun DeprecatedCredential.toCredential() = LoginCredential(email, password ?: "")
}
