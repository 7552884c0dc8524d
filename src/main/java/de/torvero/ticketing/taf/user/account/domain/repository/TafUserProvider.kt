/*
 * Stores one TafUser as Moshi JSON under a single shared-preferences key and reads it back, so
 * saving and loading must use the same key and adapter type.
 */
package de.torvero.ticketing.taf.user.account.domain.repository

import com.squareup.moshi.Moshi
import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.core.user.domain.UserProvider
import de.torvero.ticketing.taf.user.account.domain.model.TafUser
import solid.optional.Optional

class TafUserProvider(private val moshi: Moshi, private val sharedPreferences: SharedPreferencesProvider) :
    UserProvider<TafUser> {

    companion object {
        private const val USER = "user"
    }


    /**
     * A null user deletes the stored entry rather than writing empty JSON, so the next read finds
     * nothing to parse.
     */
    override fun saveUser(user: TafUser?) {
        if (user != null) {
            // The adapter is looked up on each save; the read path uses the same class, so both
            // sides share one JSON shape.
            sharedPreferences.putString(USER, moshi.adapter(TafUser::class.java).toJson(user))
        } else {
            sharedPreferences.remove(USER)
        }
    }

    // Unreadable or missing stored json yields an empty result.
    override fun savedUser(): Optional<TafUser> = Optional.of(sharedPreferences.getString(USER))
        .map {
            try {
                // An empty string is treated like a missing value, so no parse is tried on it.
                it?.takeUnless { it.isNullOrEmpty() }
                    ?.let { moshi.adapter(TafUser::class.java).fromJson(it) }
            } catch (ignored: Throwable) {
                // Any failure, including malformed JSON, is printed and swallowed, and the result
                // becomes null.
                ignored.printStackTrace()
                null
            }
        }

}
