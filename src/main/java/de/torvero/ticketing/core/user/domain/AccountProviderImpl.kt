/*
 * Stores the user through a UserProvider and the login credential as JSON in shared preferences,
 * and mirrors the user into a BehaviorSubject so subscribers see changes. The subject is pushed
 * only from saveUser, so the stream updates only when the user is saved through this class.
 */
package de.torvero.ticketing.core.user.domain

import io.reactivex.rxjava3.subjects.BehaviorSubject
import com.squareup.moshi.Moshi

import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.user.domain.model.User
import de.torvero.ticketing.kit.user.domain.model.LoginCredential

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

import solid.optional.Optional

class AccountProviderImpl(
    private val moshi: Moshi,
    private val userProvider: UserProvider<User>,
    private val sharedPreferences: SharedPreferencesProvider,
    private val schedulerProvider: SchedulerProvider
) : AccountProvider {
    companion object {
        const val LOGIN_CREDENTIAL_KEY = "login_credential"
    }

    /**
     * Seeded with the persisted user at construction, so a new subscriber gets the current value
     * at once.
     */
    private val userState = BehaviorSubject.createDefault<Optional<User>>(userProvider.savedUser())

    override fun loginCredential(): Optional<LoginCredential> =
        Optional.of(sharedPreferences.getString(LOGIN_CREDENTIAL_KEY)).map {
            try {
                // An empty or unparseable stored string maps to null instead of throwing.
                if (it.isNullOrEmpty()) null else moshi.adapter(LoginCredential::class.java).fromJson(it)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }

    override fun saveLoginCredential(loginCredential: LoginCredential?) {
        if (loginCredential != null) {
            sharedPreferences.putString(
                LOGIN_CREDENTIAL_KEY,
                moshi.adapter(LoginCredential::class.java).toJson(loginCredential)
            )
        } else
            sharedPreferences.remove(LOGIN_CREDENTIAL_KEY)
    }

    override fun <T : User> saveUser(user: T?) {
        userProvider.saveUser(user)
        userState.onNext(Optional.of(user))
    }

    /**
     * LATEST drops intermediate users when a subscriber lags, keeping only the newest.
     */
    override fun user(): Flowable<Optional<out User>> =
        userState.toFlowable(BackpressureStrategy.LATEST).compose(schedulerProvider.applySchedulers())
}
