/*
 * Keeps the user's current bike in a relay that replays its latest value, and wraps the booking,
 * return, lock-opening and parking API calls as Flowables of State. Each call first takes the
 * session token and then calls the API. It emits State.loading, then one idle or error state. On
 * success it may store the returned bike and push a signal on loadAction. The init pipeline reacts
 * to that signal by fetching the bike list from myBikeRepository and replacing the stored bike
 * with the entry of the same id. Methods that read the stored bike with !! need a bike stored
 * beforehand, through setMyBike, bookBike or returnBike.
 */
package de.belsanex.busguide.mrr.booking

import android.annotation.SuppressLint
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.mrr.mybike.MyBike
import de.belsanex.busguide.mrr.mybike.MyBikeApi
import de.belsanex.busguide.mrr.mybike.MyBikeRepository
import de.belsanex.busguide.mrr.mybike.MyBikeRequest
import de.belsanex.busguide.mrr.returnbike.ReturnRequest
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

@SuppressLint("CheckResult")
class BookingRepositoryImpl(
        private val api: BookingApi,
        private val myBikeApi: MyBikeApi,
        private val userSessionRepository: MrrUserSessionRepository,
        private val myBikeRepository: MyBikeRepository,
        private val schedulerProvider: SchedulerProvider
) : BookingRepository {

    /**
     * Holds the current bike, and new subscribers get the last value; an empty Optional, set by
     * clear, means no bike, and myBike() and returnedBike() filter that out.
     */
    private val myBike: BehaviorRelay<Optional<MyBike>> = BehaviorRelay.create()

    /**
     * Payload-free signal; each accept asks the init pipeline for one refresh of the bike list.
     */
    private val loadAction: PublishRelay<Unit> = PublishRelay.create()

    init {
        // Refreshes the current bike from the reloaded bike list
        loadAction.toFlowable(BackpressureStrategy.LATEST)
                .flatMap { myBikeRepository.getMyBikes() }
                .filter { state: State<List<MyBike>> ->
                    state.isIdle && state.data.isPresent
                }
                .map {
                    // Only idle states with data pass the filter above, so get() always has a
                    // value here.
                    it.data.get()
                }
                .filter { bikes ->
                    bikes.isNotEmpty()
                }
                .subscribe {
                    // Picks the list entry whose id equals the stored bike's id, e.g. stored id 7
                    // and list ids 3 and 7 give entry 7; with nothing stored or no match, b is
                    // null and the stored bike stays as it was.
                    val b = myBike.value?.get()?.let { currentBike ->
                        it.find { bike ->
                            bike.id == currentBike.id
                        }
                    }
                    if (b != null) setMyBike(b)
                }
    }

    /**
     * Emits State.loading, then either State.idle wrapping the response body or State.error; a
     * bike in the body is stored before the idle state reaches subscribers.
     */
    override fun bookBike(number: String): Flowable<State<MyBike>> {
        return userSessionRepository.sessionToken
                .flatMap { token ->
                    api.bookBike(BookingRequest(token, number))
                            .doOnSuccess {
                                // A null body skips storing, but the idle state below is still
                                // emitted with no data.
                                it.body()?.let { bike ->
                                    setMyBike(bike)
                                }
                            }
                            .map {
                                State.idle(it.body())
                            }.doOnSuccess {
                                // The list refresh runs only when a bike came back, so an empty
                                // body triggers no reload.
                                if (it.isIdle && it.data.isPresent) {
                                    loadAction.accept(Unit)
                                }
                            }.onErrorReturn {
                                // Errors from the API call or the steps above become an error
                                // state instead of ending the stream.
                                State.error(it)
                            }
                            .toFlowable()
                            .startWith(Flowable.just(State.loading()))
                            .compose(schedulerProvider.applySchedulers())
                }
    }

    /**
     * Subscribers of myBike() get no new item, because empty values are filtered, and methods
     * reading the bike cannot use it until a bike is stored again.
     */
    override fun clear() {
        myBike.accept(Optional.empty())
    }

    /**
     * Reads the stored bike synchronously, so a bike must already be stored.
     */
    override fun isElectricLock(): Boolean {
        return myBike.value!!.get().electricLock
    }

    override fun isParking(): Boolean {
        return myBike.value!!.get().onBreak
    }

    override fun myBike(): Flowable<Optional<MyBike>> {
        return myBike.toFlowable(BackpressureStrategy.LATEST)
                .filter { it.isPresent }
    }

    /**
     * Sends the stored bike's id as a string plus its bike field; unlike bookBike, any success
     * triggers a list refresh, since the result carries no bike.
     */
    override fun openLock(): Flowable<State<Unit>> {
        return userSessionRepository.sessionToken
                .flatMap { token ->
                    myBikeApi.openLock(OpenLockRequest(token, myBike.value!!.get().id.toString(), myBike.value!!.get().bike))
                            .map {
                                State.idle(Unit)
                            }
                            .doOnSuccess {
                                loadAction.accept(Unit)
                            }
                            .onErrorReturn {
                                State.error(it)
                            }
                            .toFlowable()
                            .startWith(Flowable.just(State.loading()))
                            .compose(schedulerProvider.applySchedulers())
                }
    }

    /**
     * Same flow as openLock, but the request carries only the stored bike's id.
     */
    override fun parkBike(): Flowable<State<Unit>> {
        return userSessionRepository.sessionToken
                .flatMap { token ->
                    myBikeApi.parkBike(ParkingRequest(token, myBike.value!!.get().id.toString()))
                            .map {
                                State.idle(Unit)
                            }
                            .doOnSuccess {
                                loadAction.accept(Unit)
                            }
                            .onErrorReturn {
                                State.error(it)
                            }
                            .toFlowable()
                            .startWith(Flowable.just(State.loading()))
                            .compose(schedulerProvider.applySchedulers())
                }
    }

    override fun reload() {
        // Only delegates; this method does not push loadAction itself.
        return myBikeRepository.reload()
    }

    /**
     * Same flow as bookBike, but the request carries the place id and the stored bike's bike
     * field, and the bike in the response replaces the stored one.
     */
    override fun returnBike(placeId: String): Flowable<State<MyBike>> {
        return userSessionRepository.sessionToken
                .flatMap { token ->
                    api.returnBike(ReturnRequest(token, placeId, myBike.value!!.get().bike))
                            .doOnSuccess {
                                it.body()?.let { r -> setMyBike(r) }
                            }
                            .map {
                                State.idle(it.body())
                            }.doOnSuccess {
                                if (it.isIdle && it.data.isPresent) {
                                    loadAction.accept(Unit)
                                }
                            }.onErrorReturn {
                                State.error(it)
                            }
                            .toFlowable()
                            .startWith(Flowable.just(State.loading()))
                            .compose(schedulerProvider.applySchedulers())
                }
    }

    /**
     * For each stored bike, fetches all bookings with the session token and emits the booking with
     * the same id, so every setMyBike call starts a new request.
     */
    override fun returnedBike(): Flowable<MyBike> {
        return myBike
                .toFlowable(BackpressureStrategy.LATEST)
                .filter {
                    it.isPresent
                }
                .map {
                    it.get()
                }.flatMap { value ->
                    userSessionRepository.sessionToken
                            .flatMap { token ->
                                myBikeApi.getAllBookings(MyBikeRequest(token))
                                        .map {
                                            // first throws NoSuchElementException when no booking
                                            // has that id, which ends this stream with an error.
                                            it.first { bike -> bike.id == value.id }
                                        }
                                        .toFlowable()
                            }
                }.compose(schedulerProvider.applySchedulers())
    }

    /**
     * Replaces the stored bike and pushes it to myBike() subscribers; it does not trigger a list
     * refresh.
     */
    override fun setMyBike(bike: MyBike) {
        myBike.accept(Optional.of(bike))
    }
}
