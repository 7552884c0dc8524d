/*
 * Loads the bikes available at a station for the current user session and publishes the result as
 * a stream of loading, idle or error states.
 */
package de.belsanex.busguide.mrr.available

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

internal class AvailableBikeRepositoryImpl @Inject constructor(private val api: AvailableBikeApi,
                                                               private val userSessionRepository: MrrUserSessionRepository,
                                                               private val schedulerProvider: SchedulerProvider
) : AvailableBikeRepository {

    /**
     * The session token is read once, when getBikes is called, not when the stream is subscribed.
     * The stream always emits loading first, then either an idle state with the API result or an
     * error state. If no token is present, the filter leaves nothing to map, so no request is made
     * and only loading is emitted. Every "metropolradruhr:" prefix is removed from the id, so
     * "metropolradruhr:42" is sent as "42".
     */
    override fun getBikes(id: String): Flowable<State<List<AvailableBike>>> =
            Single.just(userSessionRepository.sessionTokenOptional)
                    .filter { it.isPresent }
                    .map { AvailableRequest(it.get(), id.replace("metropolradruhr:", "")) }
                    .flatMapSingle { api.getBikes(it) }
                    .map { State.idle(it) }
                    .onErrorReturn { State.error(it) }
                    .compose(schedulerProvider.applySchedulers())
                    .toFlowable()
                    .startWith(Flowable.just(State.loading()))

}
