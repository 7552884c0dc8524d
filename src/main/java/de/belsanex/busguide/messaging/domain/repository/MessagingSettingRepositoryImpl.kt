/*
 * Serves the push-messaging settings: a stream of bus lines marked as subscribed or not, the push
 * token and user id kept in preferences, and server calls that enable, disable or update push.
 * Each reload() restarts the line fetch through switchMap, and checkLogin runs server work only
 * for a logged-in user. A stored token that is not empty is what marks push as enabled, and it is
 * written only after a server call succeeds.
 */
package de.belsanex.busguide.messaging.domain.repository

import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.messaging.domain.model.Line
import de.belsanex.busguide.messaging.domain.model.PushSetting
import de.belsanex.busguide.messaging.domain.model.Token
import de.belsanex.busguide.messaging.domain.webservice.MessagingApi
import de.belsanex.busguide.setting.app.push.FcmTokenGenerator
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.collections.emptyList

class MessagingSettingRepositoryImpl(
    api: MessagingApi,
    private var fcmTokenGenerator: FcmTokenGenerator,
    private val schedulerProvider: SchedulerProvider,
    private val userSessionRepository: UserSessionRepository?,
    private val userRepository: UserRepository?,
    private val preferencesRepository: PreferencesRepository
) : MessageSettingRepository {

    private val api = api

    /**
     * Each accept starts a new fetch of the lines, and switchMap cancels any fetch still running.
     */
    private val reload = PublishRelay.create<Unit>()

    override fun reload() = reload.accept(Unit)

    /**
     * startWith makes the first subscriber fetch at once without calling reload(); LATEST keeps
     * only the newest pending reload.
     */
    private val state = reload.toFlowable(BackpressureStrategy.LATEST).startWith(Flowable.just(Unit))
        .switchMap { _ ->
            checkLogin {
                // If getSetting fails, every line shows as unsubscribed, but a failure of lines()
                // still errors the stream.
                Flowables.combineLatest(
                    api.lines().toFlowable(),
                    api.getSetting(userId()).toFlowable()
                        .map { it.lines }
                        .onErrorReturnItem(emptyList())
                ).map { pair ->
                    val activeFilter = pair.second
                    // A line counts as subscribed when the server setting list contains an equal
                    // Line, by equals.
                    pair.first.map {
                        it.copy(
                            subscribed = activeFilter.contains(it)
                        )
                    }
                }.map { State.idle(it) }
            }!!
        }


    // Waits for an idle login state; runs the mapping for logged-in users, otherwise emits an empty idle state.
    private fun <T>checkLogin(mapping: (id: String) -> Flowable<State<T>>): Flowable<State<T>>? {
        // Drops loading and error login states, so the mapping runs only after login has settled;
        // each new login state replaces the previous inner stream.
        return userSessionRepository?.loggedInState()
            ?.filter { it.isIdle }
            ?.switchMap { loginState ->
            if (loginState.data.get()) {
                userRepository?.user()?.checkLogin(schedulerProvider, mapping)!!
            } else Flowable.just<State<T>>(State.idle())
        }
    }


    private fun saveToken(token: String): Unit =
        preferencesRepository.putString(SWK_PUSH_TOKEN, token)


    /**
     * An empty string means no token is stored.
     */
    private fun token() = preferencesRepository.getString(SWK_PUSH_TOKEN, "")

    /**
     * This is empty until saveUserId stores an id.
     */
    internal fun userId() = preferencesRepository.getString(SWK_PUSH_ID, "")

    /**
     * The token is saved locally only after the server accepts it, and the response body is
     * dropped.
     */
    override fun updateToken(token: String): Completable {
        return api.updateToken(userId(), Token(token))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSuccess { saveToken(token) }
            .ignoreElement()

    }

    /**
     * Completes at once when push was never enabled (no stored token), or when the FCM token
     * equals the stored one.
     */
    override fun checkToken(): Completable {
        return Single.just(token())
            .filter { it.isNotEmpty() }
            .flatMapCompletable { _ ->
                fcmTokenGenerator.token()
                    .filter { it != token() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMapCompletable {
                        updateToken(it)
                    }
            }
    }

    /**
     * Emits loading first, then idle while clearing the stored token, or an error state; errors
     * never reach the subscriber as stream errors.
     */
    override fun disablePush(): Flowable<State<Unit>> {
        return api.updateToken(userId(), Token())
            .map { State.idle(Unit) }
            .toFlowable()
            .doOnNext { saveToken("") }
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
    }

    /**
     * The token is saved only after the server update succeeds, so isPushEnabled stays false if
     * that update fails.
     */
    override fun enablePush(): Flowable<State<PushSetting>>? {
        return checkLogin(mapping =  {
            fcmTokenGenerator.token()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .toFlowable()
                        .flatMap { token ->
                            api.updateToken(userId(), Token(token))
                                .doOnSuccess { saveToken(token) }
                                .toFlowable()
                                .map { State.idle(it) }
            }
        })
    }

    /**
     * Both checks read the preferences once, when called, and do not follow later changes.
     */
    override fun hasUserId(): Flowable<Boolean> =
        Flowable.just(userId()).map {
            it.isNotEmpty()
        }

    override fun isPushEnabled(): Flowable<Boolean> =
        Flowable.just(token())
            .map { it.isNotEmpty() }

    override fun subscriptions(): Flowable<State<List<Line>>> = state

    /**
     * A null id is stored as empty, so hasUserId then reports false.
     */
    override fun saveUserId(id: String?) {
        preferencesRepository.putString(SWK_PUSH_ID, id ?: "")
    }

    /**
     * The string checkLogin hands to the mapping is sent as email; a successful save also stores
     * the token, which turns isPushEnabled true.
     */
    override fun update(lines: List<Line>): Flowable<State<Unit>>? {
        return checkLogin {
            fcmTokenGenerator.token()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toFlowable()
                .flatMap { token ->
                    val id = userId()
                    api.updateSetting(
                        id,
                        PushSetting(
                            id = id,
                            token = token,
                            email = it,
                            lines = lines
                        )
                    )
                        .doOnSuccess { saveToken(token) }
                        .toFlowable()
                        .map { State.idle(Unit) }
                }
        }
    }

    companion object {
        private const val SWK_PUSH_TOKEN = "SWK_PUSH_TOKEN"
        private const val SWK_PUSH_ID = "SWK_PUSH_ID"
    }
}
