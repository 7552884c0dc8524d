/*
 * Stores at most one HeagUser as JSON under a single shared-preferences key and reads it back with
 * the same Moshi adapter type. Saving null deletes the key, so a later read finds nothing.
 */
package de.torvero.ticketing.heag.user.domain.repository

import com.squareup.moshi.Moshi

import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.core.user.domain.UserProvider
import de.torvero.ticketing.heag.user.domain.model.HeagUser

import solid.optional.Optional

class HeagUserProvider(private val moshi: Moshi, private val sharedPreferences: SharedPreferencesProvider) : UserProvider<HeagUser> {

    override fun saveUser(user: HeagUser?) {
        if (user != null) {
            // The whole user is serialized on each save, replacing any earlier value.
            sharedPreferences.putString(SHARED_PREF_KEY_USER, moshi.adapter(HeagUser::class.java).toJson(user))
        } else {
            sharedPreferences.remove(SHARED_PREF_KEY_USER)
        }
    }

    // Empty when nothing is stored or the stored JSON cannot be read
    override fun savedUser(): Optional<HeagUser> = Optional.of(sharedPreferences.getString(SHARED_PREF_KEY_USER))
            .map {
                try {
                    when {
                        // A null or empty string yields no user without calling the adapter.
                        it.isNullOrEmpty() -> null
                        else -> moshi.adapter(HeagUser::class.java).fromJson(it)
                    }
                } catch (throwable: Throwable) {
                    // Parsing failures are printed and swallowed, so a corrupt entry reads as
                    // absent instead of throwing.
                    throwable.printStackTrace()
                    null
                }
            }

    companion object {
        private const val SHARED_PREF_KEY_USER = "user"
    }
}
