package de.torvero.ticketing.heag.user.domain.repository

import d.l.a.v

import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.core.user.domain.UserProvider
import de.torvero.ticketing.heag.user.domain.model.HeagUser

import q.b.a

/**
 * Stores the user as JSON under one preferences key, so only one user is kept at a time.
 */
class HeagUserProvider(private val moshi: v, private val sharedPreferences: SharedPreferencesProvider) : UserProvider<HeagUser> {

    override fun saveUser(user: HeagUser?) {
        if (user != null) {
            sharedPreferences.putString(SHARED_PREF_KEY_USER, moshi.c(HeagUser::class.java).toJson(user))
        } else {
            sharedPreferences.remove(SHARED_PREF_KEY_USER)
        }
    }

    // Empty when nothing is stored or the stored JSON cannot be read
    override fun savedUser(): a<HeagUser> = a.f(sharedPreferences.getString(SHARED_PREF_KEY_USER))
            .e {
                try {
                    when {
                        it.isNullOrEmpty() -> null
                        else -> moshi.c(HeagUser::class.java).fromJson(it)
                    }
                } catch (throwable: Throwable) {
                    // A parse failure is logged and turned into an empty result, never thrown to
                    // the caller.
                    throwable.printStackTrace()
                    null
                }
            }

    companion object {
        private const val SHARED_PREF_KEY_USER = "user"
    }
}
