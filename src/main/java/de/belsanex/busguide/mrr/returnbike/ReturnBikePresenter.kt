package de.belsanex.busguide.mrr.returnbike

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.mrr.booking.BookingRepository
import de.belsanex.busguide.rentalbikes.RentalBike
import de.belsanex.busguide.rentalbikes.RentalBikeRepository
import app.presenter.a

class ReturnBikePresenter(
    private val rentalBikeRepository: RentalBikeRepository,
    private val bookingRepository: BookingRepository
) : a<ReturnBikePresenter.View>() {

    interface View : a.a_2 {
        fun showLoading(loading: Boolean)
        fun showData(bikes: List<RentalBike>)
        fun showError(throwable: Throwable)
        fun showReturnSuccess()
    }

    private val disposables = i.b.e0.c.a()

    private fun init() {
        i.b.e0.h.a.a(
            rentalBikeRepository
                .data
                .L0 { state ->
                    when (state) {
                        is State.Loading -> view?.showLoading(true)
                        is State.Idle -> {
                            // Loading is cleared before data is shown, so the view never shows
                            // both at once.
                            view?.showLoading(false)

                            // An Idle state without data only hides the loading indicator.
                            state.data.c { view?.showData(it.a) }
                        }
                        is State.Error -> {
                            view?.showLoading(false)
                            view?.showError(state.error)
                        }
                    }
                },
            disposables
        )
    }

    override fun attachView(view: View) {
        super.attachView(view)
        // Subscribing on every attach adds another subscription each time, all held until destroy.
        init()
    }

    override fun destroy() {
        // Disposes the subscriptions before the base class tears down, so no callback reaches a
        // released view.
        disposables.d()
        super.destroy()
    }

    fun returnBike(placeId: String) {
        i.b.e0.h.a.a(
            bookingRepository
                .returnBike(placeId)
                .L0 { state ->
                    when (state) {
                        is State.Loading -> view?.showLoading(true)
                        is State.Idle -> {
                            view?.showLoading(false)

                            // Success is reported only when the Idle state carries data.
                            state.data.c { view?.showReturnSuccess() }
                        }
                        is State.Error -> {
                            view?.showLoading(false)
                            view?.showError(state.error)
                        }
                    }
                },
            disposables
        )
    }
}
