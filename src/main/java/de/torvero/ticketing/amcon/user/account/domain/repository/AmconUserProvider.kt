/*
 * Stores the current user in preferences under the "user" key as Moshi JSON and reads it back on
 * demand. Saving null removes the key instead of writing a value.
 */
package de.torvero.ticketing.amcon.user.account.domain.repository

import com.squareup.moshi.Moshi
import de.torvero.ticketing.amcon.user.session.domain.model.AmconUser
import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.core.user.domain.UserProvider
import solid.optional.Optional

class AmconUserProvider internal constructor(
    private val moshi: Moshi,
    private val sharedPreferences: SharedPreferencesProvider
) : UserProvider<AmconUser> {

    override fun saveUser(user: AmconUser?) {
        if (user != null) {
            sharedPreferences.putString("user", moshi.adapter(AmconUser::class.java).toJson(user))
        } else {
            sharedPreferences.remove("user")
        }
    }


    override fun savedUser(): Optional<AmconUser> {
        return Optional.of(sharedPreferences.getString("user")).map {
            try {
                // A missing or empty stored string gives null. JSON that fails to parse also gives
                // null instead of throwing; its stack trace is only printed.
                if (it.isNullOrEmpty()) null else moshi.adapter(AmconUser::class.java).fromJson(it)
            } catch (t: Throwable) {
                t.printStackTrace()
                return@map null
            }
        }
    }
}
