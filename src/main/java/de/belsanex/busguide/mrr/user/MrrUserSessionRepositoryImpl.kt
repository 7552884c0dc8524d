/*
 * Keeps the session token in a private preferences file and mirrors it in a behavior relay that
 * every reader goes through. Login and logout only push events into relays, and the streams wired
 * in init turn those events into state updates, calling the API and writing or removing the stored
 * token on the way. Because the relay starts from the stored token, a token saved earlier is
 * present from construction.
 */
package de.belsanex.busguide.mrr.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import app.state.EmptyKind
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional
import timber.log.Timber

@SuppressLint("CheckResult")
class MrrUserSessionRepositoryImpl(context: Context, private val sessionApi: MrrSessionApi,
                                   schedulerProvider: SchedulerProvider)
  : MrrUserSessionRepository {

  companion object {
    private const val USER_TOKEN_KEY = "token"
  }

  private val sharedPreferences: SharedPreferences

  private val loginAction = PublishRelay.create<MrrLoginCredential>()

  private val logoutAction = PublishRelay.create<EmptyKind>()

  /**
   * Holds the latest token state, whose data is the token or empty; every public accessor reads
   * from it.
   */
  private val sessionTokenState: BehaviorRelay<State<String>>

  /**
   * Read once to seed the relay: a stored key yields idle with that token, and a missing key
   * yields idle with no data.
   */
  private val userToken: State<String>
    get() = if (sharedPreferences.contains(USER_TOKEN_KEY)) {
      State.idle(sharedPreferences.getString(USER_TOKEN_KEY, ""))
    } else State.idle()

  /**
   * Keeps the kind of each state but replaces its data with whether a token is present, so idle
   * with a token gives true.
   */
  override val loggedInState: Flowable<State<Boolean>>
    get() = sessionTokenState.toFlowable(BackpressureStrategy.LATEST).map({ s ->
      s.mapData { d -> Optional.of(d.isPresent) }
    })

  /**
   * Snapshot of the token at call time, not a live stream; an absent token becomes an empty
   * string.
   */
  override val sessionToken: Flowable<String>
    get() {
      val optional = sessionTokenOptional
      return Flowable.just(optional.orNull() ?: "")
    }

  override val sessionTokenOptional: Optional<String>
    get() = sessionTokenState.value?.data ?: Optional.empty()

  /**
   * Never waits, since the relay always holds a value; true only when the current state carries a
   * present token.
   */
  override val isLoggingIn: Boolean
    get() = loggedInState
        .map({ loggedIn -> loggedIn.data.or(false) })
        .blockingFirst()

  init {
    sharedPreferences = context.getSharedPreferences("mrr", Context.MODE_PRIVATE)

    sessionTokenState = BehaviorRelay.createDefault(userToken)

    // Turns each login request into loading, then result or error states of the session token.
    loginAction
        .toFlowable(BackpressureStrategy.LATEST)
        .doOnNext({ credential -> Timber.tag("sessionTokenState").e("action login ") })
        .flatMap({ credential ->
          makeLoginRequestAndSaveToken(credential)
              .map({ t -> State.idle(t) })
              .onErrorReturn({ e -> State.error(e) })
              .compose(schedulerProvider.applySchedulers())
              .toFlowable()
              .startWith(Flowable.just(State.loading(sessionTokenState.value?.data?.orNull())))
        })
        .subscribe(sessionTokenState)

    // On logout of a present token, removes the stored token and resets the state to idle.
    logoutAction
        .toFlowable(BackpressureStrategy.LATEST)
        .doOnNext({ Timber.tag("sessionTokenState").e("action logout") })
        .map({ sessionTokenState.value?.data ?: Optional.empty() })
        .filter({ it.isPresent })
        .onErrorResumeNext({ e -> Timber.w(e, "Error during logout.").let { return@let Flowable.empty() } })
        .map({ State.idle<String>() })
        .doOnNext({ saveUserToken(null) })
        .subscribe(sessionTokenState)
  }

  /**
   * Writes the token to preferences on success, before the idle state reaches the relay; a failing
   * request writes nothing.
   */
  private fun makeLoginRequestAndSaveToken(credential: MrrLoginCredential): Single<String> {
    return sessionApi.login(credential)
        .map({ response -> response.token })
        .doOnSuccess({ token: String -> saveUserToken(token) })
  }

  /**
   * A null or empty token removes the key, and commit writes synchronously before returning.
   */
  private fun saveUserToken(token: String?) {
    var edit: SharedPreferences.Editor = if (token != null && !TextUtils.isEmpty(token)) {
      Timber.d("Mrr token saved")
      sharedPreferences.edit().putString(USER_TOKEN_KEY, token)
    } else {
      Timber.d("remove token ")
      sharedPreferences.edit().remove(USER_TOKEN_KEY)
    }
    edit.commit()
  }

  override fun login(phone: String, password: String) {
    loginAction.accept(MrrLoginCredential(phone, password))
  }

  override fun logout() {
    logoutAction.accept(EmptyKind.EMPTY)
  }

  /**
   * Bypasses the login stream by storing or removing the token and then pushing it as idle, so a
   * null token clears the session without logout's presence check.
   */
  override fun setToken(token: String?) {
    saveUserToken(token)
    sessionTokenState.accept(State.idle(token))
  }
}
