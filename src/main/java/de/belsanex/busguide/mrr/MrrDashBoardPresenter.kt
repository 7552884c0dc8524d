/*
 * Drives a bike-rental dashboard. Once a view and permission helper are attached, it builds a
 * reloadable stream that asks for fine location permission. It then pairs the first usable
 * rental-bike snapshot with the user's own bikes and renders the loading, data or error state on
 * the view. Booking runs as its own subscription with the same loading and error handling. Every
 * subscription goes into one composite disposable, which is released in destroy.
 */
package de.belsanex.busguide.mrr

import android.Manifest
import app.location.LocationState2
import app.presenter.Presenter
import app.state.EmptyKind
import com.jakewharton.rxrelay3.PublishRelay
import com.tbruyelle.rxpermissions3.RxPermissions
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.mrr.booking.BookingRepository
import de.belsanex.busguide.mrr.errorhanding.MrrRetrofitException
import de.belsanex.busguide.mrr.mybike.MyBike
import de.belsanex.busguide.mrr.mybike.MyBikeRepository
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository
import de.belsanex.busguide.rentalbikes.RentalBike
import de.belsanex.busguide.rentalbikes.RentalBikeRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import solid.collections.Pair

class MrrDashBoardPresenter(
    private val rentalBikeRepository: RentalBikeRepository,
    private val myBikeRepository: MyBikeRepository,
    private val userSessionRepository: MrrUserSessionRepository,
    private val bookingRepository: BookingRepository
) : Presenter<MrrDashBoardPresenter.View>() {

    interface View : Presenter.View2 {
        fun showData(
            bikes: List<RentalBike>,
            locationState: LocationState2,
            data: List<MyBike>,
            loggingIn: Boolean
        )

        fun showLoading(loading: Boolean)
        fun showError(throwable: Throwable)
        fun showLoginView()
        fun showRentalBikeDetail(rentalBike: RentalBike)
        fun showLoginError()
        fun showBookSuccess()
    }

    /**
     * Each accepted signal restarts the permission request and data load. As a PublishRelay it
     * drops any signal sent before init has subscribed.
     */
    private val reloadTrigger: PublishRelay<EmptyKind> = PublishRelay.create<EmptyKind>()
    private val disposables = CompositeDisposable()
    /**
     * Holds the shared stream built in init. It stays null until setView runs, which is why it is
     * dereferenced with !! below.
     */
    private var state: Flowable<State<Pair<Pair<List<RentalBike>, LocationState2>, List<MyBike>>>>? =
        null

    private fun init(rxPermissions: RxPermissions) {
        // The startWith EMPTY signal makes the first load run at once without a reload call.
        // Because flatMap is used, a reload during a running load starts a second load alongside
        // it.
        state = reloadTrigger
                .toFlowable(BackpressureStrategy.LATEST)
                .startWith(Flowable.just(EmptyKind.EMPTY))
                .flatMap {
                    // The inner flatMap ignores the Permission result, so data loads whether
                    // location access was granted or denied.
                    rxPermissions
                            .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                            .toFlowable(BackpressureStrategy.LATEST)
                            .flatMap {
                                // zip pairs one item from each source, and myBikes is cut to one
                                // item, so each reload yields at most one pair. Only rental
                                // snapshots that are idle and hold data pass the filter. For
                                // example, a loading snapshot followed by an idle one means only
                                // the second is used.
                                Flowable.zip(
                                    this.rentalBikeRepository
                                        .data
                                        .filter { it.isIdle && it.data.isPresent }
                                        .map { it.data.get() },
                                    this.myBikeRepository
                                        .myBikes()
                                        .take(1)
                                        .doOnError {
                                            // Errors from myBikes are shown here and then replaced
                                            // by an empty list. The dashboard still shows rental
                                            // bikes, and the State.error branch below is reached
                                            // only by rental-data errors.
                                            view?.showLoading(false)
                                            view?.showError(it)
                                            // Login or session problems send the user to the login screen
                                            if (MrrRetrofitException.isRetrofitExceptionOfType(it, MrrRetrofitException.Type.LOGIN_FAILED) ||
                                                MrrRetrofitException.isRetrofitExceptionOfType(it, MrrRetrofitException.Type.SESSION_INVALID) ||
                                                MrrRetrofitException.isRetrofitExceptionOfType(it, MrrRetrofitException.Type.VALIDATION_FAILED) ||
                                                MrrRetrofitException.isRetrofitExceptionOfType(it, MrrRetrofitException.Type.NO_CUSTOMER_SET)
                                            ) view?.showLoginView()
                                        }
                                        .onErrorReturnItem(emptyList()),
                                    BiFunction<Pair<List<RentalBike>, LocationState2>, List<MyBike>, Pair<Pair<List<RentalBike>, LocationState2>, List<MyBike>>> { rentalBike, myBike ->
                                        Pair(
                                            rentalBike,
                                            myBike
                                        )
                                    }
                                )
                                    .map { State.idle(it) }
                                    .onErrorReturn { State.error(it) }
                                    .startWith(Flowable.just(State.loading()))
                            }

                }
                .share()

        // Loading shows the spinner, while Idle and Error hide it before rendering data or the
        // error.
        this.state!!
            .subscribe { state ->
                when (state) {
                    is State.Loading -> {
                        view?.showLoading(true)
                    }
                    is State.Idle -> {
                        view?.showLoading(false)
                        // An Idle state without data only hides the spinner and leaves the view
                        // unchanged.
                        state.data.ifPresent {
                            // first.first is the rental list, first.second is the location state
                            // and second is the user's bikes. The login flag is read at render
                            // time, not when the data loaded.
                            view?.showData(
                                it.first.first,
                                it.first.second,
                                it.second,
                                userSessionRepository.isLoggingIn
                            )
                        }
                    }
                    is State.Error -> {
                        view?.showLoading(false)
                        view?.showError(state.error)
                    }
                }
            }
            .addTo(disposables)
    }

    override fun destroy() {
        // Disposing here stops further callbacks to the view. A CompositeDisposable that has been
        // disposed also disposes anything added later, such as a booking started after destroy.
        disposables.dispose()
        super.destroy()
    }

    fun logout() {
        userSessionRepository.logout()
    }

    fun showDetail(rentalBike: RentalBike) {
        // Details open only while isLoggingIn is true; otherwise the view shows a login error.
        if (userSessionRepository.isLoggingIn) view?.showRentalBikeDetail(rentalBike) else view?.showLoginError()
    }

    fun setView(view: View, rxPermissions: RxPermissions) {
        // The view is attached before init, so the first emissions from init find a view to render
        // into.
        super.attachView(view)
        init(rxPermissions)
    }

    fun reload() {
        this.reloadTrigger.accept(EmptyKind.EMPTY)
    }

    fun bookBike(number: String) {
        // Each call creates a new subscription, and an Idle state is treated as a successful
        // booking.
        bookingRepository.bookBike(number)
            .subscribe { state ->
                when (state) {
                    is State.Loading -> {
                        view?.showLoading(true)
                    }
                    is State.Idle -> {
                        view?.showLoading(false)
                        view?.showBookSuccess()
                    }
                    is State.Error -> {
                        view?.showLoading(false)
                        view?.showError(state.error)
                    }
                }
            }
            .addTo(disposables)
    }

    fun setMyBike(myBike: MyBike) {
        // Only delegates to the repository; the view is not updated.
        bookingRepository.setMyBike(myBike)
    }
}
