/*
 * Drives the available-bikes screen by subscribing to the bike repository for a station and to the
 * booking repository for a bike, turning each emitted State into View calls. Loading shows the
 * indicator, Idle hides it and forwards data when present, Error hides it and forwards the
 * throwable. All subscriptions collect in one CompositeDisposable that destroy disposes before
 * base cleanup. Callbacks go through the nullable view, so emissions with no view attached are
 * dropped.
 */
package de.belsanex.busguide.mrr.available

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.mrr.booking.BookingRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import app.presenter.Presenter

class AvailableBikePresenter(
    private val availableBikeRepository: AvailableBikeRepository,
    private val bookingRepository: BookingRepository,
) :
    Presenter<AvailableBikePresenter.View>() {
    private var disposables: CompositeDisposable = CompositeDisposable()
    override fun destroy() {
        disposables.dispose()
        super.destroy()
    }

    interface View :
        Presenter.View {
        fun showBikes(bikes: List<AvailableBike>)

        fun showError(throwable: Throwable)

        fun showLoading(loading: Boolean)

        fun showBookSuccess()
    }

    fun loadData(id: String) {
        availableBikeRepository.getBikes(id).subscribe { result ->
            when (result) {
                is State.Loading -> view?.showLoading(true)
                is State.Idle -> {
                    view?.showLoading(false)
                    // An Idle state with empty data only hides the indicator; the list keeps
                    // whatever it showed before.
                    result.data.ifPresent { bikes ->
                        view?.showBikes(bikes)
                    }
                }
                is State.Error -> {
                    view?.showLoading(false)
                    view?.showError(result.error)
                }
            }

        }.also {
            it.addTo(disposables)
        }
    }

    fun bookBike(number: String) {
        bookingRepository.bookBike(number).subscribe { result ->
            when (result) {
                is State.Loading -> view?.showLoading(true)
                is State.Idle -> {
                    view?.showLoading(false)
                    // Success is signalled only when Idle carries data; the payload itself is
                    // ignored.
                    result.data.ifPresent {
                        view?.showBookSuccess()
                    }
                }
                is State.Error -> {
                    view?.showLoading(false)
                    view?.showError(result.error)
                }
            }

        }.also {
            it.addTo(disposables)
        }
    }
}
