/*
 * Loads a logged-in user's messages and sends messages for that user. A relay triggers reloads,
 * and each trigger restarts the pipeline. The pipeline waits for a logged-in session and hashes
 * the user id. It then fetches messages with the stored device id, or registers first and stores
 * the returned id. Sending uses the same login check.
 */
package de.belsanex.busguide.messaging.domain.repository

import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.messaging.domain.model.Message
import de.belsanex.busguide.messaging.domain.model.PushSetting
import de.belsanex.busguide.messaging.domain.model.UserMessage
import de.belsanex.busguide.messaging.domain.webservice.MessagingApi
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

class MessagingRepositoryImpl(
    private val api: MessagingApi,
    private val settingRepository: MessageSettingRepository,
    private val userSessionRepository: UserSessionRepository?,
    private val userRepository: UserRepository?,
    private val idProvider: MessagingIdProvider,
    private val schedulerProvider: SchedulerProvider
) : MessageRepository {
    override fun reload() = reload.accept(Unit)

    private val reload: PublishRelay<Unit> = PublishRelay.create()
    /**
     * startWith starts the first load on subscription, LATEST keeps only the newest pending
     * reload, and switchMap drops the running load when another reload fires.
     */
    private val state = reload.toFlowable(BackpressureStrategy.LATEST)
        .startWith(Flowable.just(Unit)).switchMap {
            checkLogin { tafId ->
                Flowable.just(idProvider.getDeviceId(tafId))
                    .flatMap { deviceId ->
                        if (deviceId.isPresent) {
                            // The stored device id is written to the settings repository each time
                            // messages arrive.
                            api.messages(tafId).toFlowable()
                                .doOnNext { settingRepository.saveUserId(deviceId.get()) }
                        } else {
                            // No device id stored for this user yet: register first, then load the messages
                            api.register(PushSetting(email = tafId, token = ""))
                                .doOnSuccess {
                                    // The id returned by registration is stored both in the id
                                    // provider and in settings before messages are requested.
                                    idProvider.saveId(tafId, it.id)
                                    settingRepository.saveUserId(it.id)
                                }.flatMap {
                                    api.messages(tafId)
                                }.toFlowable()
                        }

                    }.map { State.idle(it) }
            }!!

        }

    /**
     * Returns null when there is no session repository; a logged-out session, or a missing user
     * repository, yields a single idle state.
     */
    private fun <T> checkLogin(mapping: (String) -> Flowable<State<T>>): Flowable<State<T>>? =
        userSessionRepository?.loggedInState()
            ?.filter { it.isIdle }
            ?.switchMap {
                if (it.data.get()) userRepository?.user()
                    ?.checkLogin(schedulerProvider, mapping) ?: Flowable.just(State.idle())
                else Flowable.just(State.idle())
            }

    override fun messages(): Flowable<State<List<Message>>> = state

    override fun send(topic: String?, message: String): Flowable<State<Unit>>? {
        return checkLogin {
            // Completion of the send becomes one idle state holding Unit.
            api.send(UserMessage(it, message, topic)).toSingleDefault(State.idle(Unit)).toFlowable()
        }
    }
}
