/*
 * Connects the bike-return screen to its repositories: on attach it follows the rental-bike state
 * stream, and returnBike follows the booking return call, turning each Loading, Idle or Error
 * state into view calls. Both subscriptions go into one CompositeDisposable that destroy clears.
 */
package de.belsanex.busguide.mrr.returnbike

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.mrr.booking.BookingRepository
import de.belsanex.busguide.rentalbikes.RentalBike
import de.belsanex.busguide.rentalbikes.RentalBikeRepository
import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ReturnBikePresenter(
    private val rentalBikeRepository: RentalBikeRepository,
    private val bookingRepository: BookingRepository
) : Presenter<ReturnBikePresenter.View>() {

    interface View : Presenter.View2 {
        fun showLoading(loading: Boolean)
        fun showData(bikes: List<RentalBike>)
        fun showError(throwable: Throwable)
        fun showReturnSuccess()
    }

    private val disposables = CompositeDisposable()

    /**
     * Called on each attachView, so every attach adds another subscription to the repository data.
     */
    private fun init() {
        rentalBikeRepository
                .data
                .subscribe { state ->
                    when (state) {
                        is State.Loading -> view?.showLoading(true)
                        is State.Idle -> {
                            view?.showLoading(false)

                            // Idle without data only hides the loader; with data, the value's
                            // first component is shown as the bike list.
                            state.data.ifPresent { view?.showData(it.first) }
                        }
                        is State.Error -> {
                            view?.showLoading(false)
                            view?.showError(state.error)
                        }
                    }
                }.addTo(disposables)
    }

    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    override fun destroy() {
        // Disposables are cleared before the base class tears down.
        disposables.clear()
        super.destroy()
    }

    /**
     * The view learns of success only when the Idle state carries data; an Idle state without data
     * just hides the loader.
     */
    fun returnBike(placeId: String) {
        bookingRepository
                .returnBike(placeId)
                .subscribe { state ->
                    when (state) {
                        is State.Loading -> view?.showLoading(true)
                        is State.Idle -> {
                            view?.showLoading(false)

                            state.data.ifPresent { view?.showReturnSuccess() }
                        }
                        is State.Error -> {
                            view?.showLoading(false)
                            view?.showError(state.error)
                        }
                    }
                }.addTo(disposables)
    }
}
