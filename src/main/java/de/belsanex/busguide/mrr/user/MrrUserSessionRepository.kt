/*
 * Declares the session contract: login and logout return nothing, their outcome arrives through
 * loggedInState, and the token members expose the current session token.
 */
package de.belsanex.busguide.mrr.user

import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

interface MrrUserSessionRepository {
  fun login(phone: String, password: String)

  fun logout()

  fun setToken(token: String?)

  val loggedInState: Flowable<State<Boolean>>

  val sessionToken: Flowable<String>

  val sessionTokenOptional: Optional<String>

  val isLoggingIn: Boolean
}
