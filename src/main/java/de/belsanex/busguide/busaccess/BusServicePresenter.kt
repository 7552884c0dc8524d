/*
 * Sends service, stop and door signal requests for a bus through the repository and turns the
 * State values it emits into view updates. Each send method shows a loading indicator on Loading,
 * hides it and reports the bus on Idle, and hides it and reports the error on Error. On normal
 * completion it fires the matching request on the fabric presenter. All three kinds of
 * subscription share one disposable container, which destroy clears.
 */
package de.belsanex.busguide.busaccess

import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.fabric.FabricPresenter
import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class BusServicePresenter(
    private val repository: BusRepository,
    private val fabricPresenter: FabricPresenter
) : Presenter<BusServicePresenter.View>() {

    /**
     * Holds the subscriptions of every request this presenter starts, so a single dispose cancels
     * any that are still running.
     */
    private val disposables = CompositeDisposable()

    override fun destroy() {
        // Disposing before the base teardown stops all pending request streams, so they send no
        // more view callbacks.
        disposables.dispose()
        super.destroy()
    }

    fun sendServiceRequest(bus: Bus?) {

        // A null bus is dropped silently: no request is sent and the view gets no loading state or
        // error.
        if (bus == null) return

        // doOnComplete runs only when the stream completes normally, so a stream that ends in an
        // error never triggers the fabric presenter.
        repository
            .sendServiceRequest(bus)
            .doOnComplete { fabricPresenter.requestBusService() }
            .subscribe { response ->
                when (response) {
                    is State.Loading -> {
                        // The view is nullable, so with no view attached these updates are
                        // skipped.
                        view?.showLoading(true)
                    }

                    is State.Idle -> {
                        view?.showLoading(false)
                        // An Idle state with empty data only hides the indicator; the success
                        // callback needs a present value.
                        if (response.data.isPresent) {
                            view?.showServiceRequestSuccess(response.data.get())
                        }
                    }

                    is State.Error -> {
                        view?.showLoading(false)
                        view?.showServiceRequestError(response.error)
                    }
                }
            }.addTo(disposables)
    }

    /**
     * Same flow as sendServiceRequest, but with the stop request and requestBusStop on completion.
     */
    fun sendStopRequest(bus: Bus?) {

        if (bus == null) return

        repository
            .sendStopRequest(bus)
            .doOnComplete { fabricPresenter.requestBusStop() }
            .subscribe { response ->
                when (response) {
                    is State.Loading -> {
                        view?.showLoading(true)
                    }

                    is State.Idle -> {
                        view?.showLoading(false)
                        if (response.data.isPresent) {
                            view?.showStopRequestSuccess(response.data.get())
                        }
                    }

                    is State.Error -> {
                        view?.showLoading(false)
                        view?.showStopRequestError(response.error)
                    }
                }
            }.addTo(disposables)
    }

    /**
     * Same flow again, with the door signal request and requestDoorFinderSignal on completion.
     */
    fun sendDoorSignalRequest(bus: Bus?) {

        if (bus == null) return

        repository
            .sendDoorSignalRequest(bus)
            .doOnComplete { fabricPresenter.requestDoorFinderSignal() }
            .subscribe { response ->
                when (response) {
                    is State.Loading -> {
                        view?.showLoading(true)
                    }

                    is State.Idle -> {
                        view?.showLoading(false)
                        if (response.data.isPresent) {
                            view?.showDoorSignalRequestSuccess(response.data.get())
                        }
                    }

                    is State.Error -> {
                        view?.showLoading(false)
                        view?.showDoorSignalRequestError(response.error)
                    }
                }
            }.addTo(disposables)
    }

    /**
     * showLoading is shared by all three request kinds, while each kind has its own success and
     * error callback.
     */
    interface View : Presenter.View2 {

        fun showLoading(loading: Boolean)

        fun showDoorSignalRequestSuccess(bus: Bus)

        fun showDoorSignalRequestError(throwable: Throwable)

        fun showServiceRequestSuccess(bus: Bus)

        fun showServiceRequestError(throwable: Throwable)

        fun showStopRequestSuccess(bus: Bus)

        fun showStopRequestError(throwable: Throwable)
    }
}
