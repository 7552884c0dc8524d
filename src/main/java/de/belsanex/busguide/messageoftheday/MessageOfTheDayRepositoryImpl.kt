/*
 * Loads the message of the day on demand and publishes the result as a shared stream. Each
 * loadIfNeeded call pushes a signal into a relay. The stream then reads the stored last-update
 * timestamp and asks the api only for changes since then, or for everything when none is stored.
 * On success it records the current time, and any failure becomes an empty Optional. Because of
 * share(), every subscriber of state() sees the same load.
 */
package de.belsanex.busguide.messageoftheday

import android.text.TextUtils
import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.utils.now
import de.belsanex.busguide.utils.parseToString
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

/**
 * Preference key holding the time of the last successful load, written with now().parseToString().
 */
private const val LAST_UPDATE_MESSAGE_OF_THE_DAY = "LAST_UPDATE_MESSAGE_OF_THE_DAY"

class MessageOfTheDayRepositoryImpl(
    private val api: MessageOfTheDayApi,
    private val preferencesRepository: PreferencesRepository,
    private val schedulerProvider: SchedulerProvider
) : MessageOfTheDayRepository {

    private val action: PublishRelay<Unit> = PublishRelay.create()

    private val state: Flowable<Optional<MessageOfTheDay>> = action
        .toFlowable(BackpressureStrategy.LATEST)
        .flatMap {
            // The error handling and schedulers sit inside this inner flow, so a failed request
            // emits one empty value while the outer stream keeps listening for further signals.
            Flowable.just(preferencesRepository.getString(LAST_UPDATE_MESSAGE_OF_THE_DAY, ""))
                .map { timestamp ->
                    // Only ask for changes since the last load when one happened before
                    val queryMap = HashMap<String, String>()
                    // With no stored timestamp the map stays empty and the request has no
                    // lastUpdated filter.
                    if (!TextUtils.isEmpty(timestamp)) {
                        queryMap["lastUpdated"] = timestamp
                    }
                    queryMap
                }
                .flatMap { options ->
                    api.getMessageOfTheDay(options)
                        .map { Optional.of(it) }
                }
                .doOnNext {
                    // Written only after a successful request; a failed request skips this and
                    // is turned into an empty value below.
                    preferencesRepository.putString(
                        LAST_UPDATE_MESSAGE_OF_THE_DAY, now().parseToString()
                    )
                }
                .onErrorReturnItem(Optional.empty())
                .compose(schedulerProvider.applySchedulers())
        }
        .share()

    /**
     * PublishRelay keeps nothing, so a signal sent while state() has no subscriber starts no load.
     */
    override fun loadIfNeeded() {
        action.accept(Unit)
    }

    override fun state(): Flowable<Optional<MessageOfTheDay>> = state
}
