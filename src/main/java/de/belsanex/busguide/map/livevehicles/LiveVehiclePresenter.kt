/*
 * Turns the repository's live vehicle state stream into view calls: either vehicles to show, or
 * one of two error screens chosen by the Retrofit error type. The subscription starts in
 * attachView and ends when destroy clears the disposables. Retry requests go through a relay that
 * the repository stream receives, and vehicle selection is passed to the repository as an
 * Optional.
 */
package de.belsanex.busguide.map.livevehicles

import app.presenter.Presenter
import app.state.EmptyKind
import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.BuildConfig
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.di.ViewScope
import de.belsanex.busguide.core.errorhandling.RetrofitException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java8.util.Optional
import timber.log.Timber

@ViewScope
class LiveVehiclePresenter(private val liveVehicleRepository: LiveVehicleRepository) : Presenter<LiveVehiclePresenter.LiveVehicleView>() {

    interface LiveVehicleView : Presenter.View2 {
        fun showNoInternetError()

        fun showNoLiveDataAvailableError()

        fun showVehicles(vehicleUpdates: LiveVehicleUpdates, continuous: Boolean)
    }

    /**
     * Emits one signal per retry call; the repository receives it as an Observable.
     */
    private val retries: PublishRelay<EmptyKind> = PublishRelay.create()

    private val disposables = CompositeDisposable()

//TODO anstatt withAddedSEV ein Feature Flag nutzen
    private fun init() {
        val addManually: String = BuildConfig.APPLICATION_ID
        // The flag is true only when the application ID contains this substring.
        val withAddedSEV = addManually.contains("heagmobilo")
        val disposable = liveVehicleRepository.getLiveVehicleUpdates(retries, withAddedSEV)
                .subscribe { state ->
                    when (state) {
                        is State.Idle -> {
                            // Idle states without data show nothing, and calls are skipped while
                            // view is null.
                            state.data.ifPresent { vehicleUpdates -> view?.showVehicles(vehicleUpdates, vehicleUpdates.continuous) }
                        }

                        is State.Error -> {
                            val error = state.error
                            if (error is RetrofitException) {
                                // Only network and live-update errors reach the view; other
                                // Retrofit types and non-Retrofit errors are only logged.
                                when(error.type) {
                                    RetrofitException.Type.NETWORK -> {
                                        Timber.w(error, "showNoInternetError")
                                        view?.showNoInternetError()
                                    }
                                    RetrofitException.Type.LIVE_UPDATE_ERROR -> {
                                        Timber.w(error, "showNoLiveDataAvailableError")
                                        view?.showNoLiveDataAvailableError()
                                    }
                                    else -> Timber.e(error, "onError3")
                                }
                            } else {
                                Timber.e(error, "onError2")
                            }
                        }
                        else -> {}
                    }
                }
        disposables.add(disposable)
    }

    override fun attachView(view: LiveVehicleView) {
        super.attachView(view)
        // Each attach subscribes again and adds another subscription to disposables.
        init()
    }

    override fun destroy() {
        super.destroy()
        disposables.clear()
    }

    fun retry() {
        retries.accept(EmptyKind.EMPTY)
    }

    fun selectVehicle(vehicle: LiveVehicleUpdates.Vehicle) {
        val optionalVehicle = Optional.of(vehicle)
        liveVehicleRepository.selectVehicle(optionalVehicle)
    }

    /**
     * An empty Optional clears the selection in the repository.
     */
    fun unselectVehicle() {
        val emptyVehicle = Optional.empty<LiveVehicleUpdates.Vehicle>()
        liveVehicleRepository.selectVehicle(emptyVehicle)
    }
}
