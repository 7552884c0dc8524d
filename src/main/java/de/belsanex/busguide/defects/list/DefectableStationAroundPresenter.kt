/*
 * Asks for the fine location permission, then feeds the repository's stream of loading, idle and
 * error states into the attached view; picking a station is handed straight to the repository.
 * initView must run first, because reload reads the lateinit rxPermissions and throws if it is
 * unset. One CompositeDisposable holds the running chain, and both reload and destroy clear it.
 */
package de.belsanex.busguide.defects.list

import android.Manifest
import app.presenter.Presenter
import com.tbruyelle.rxpermissions3.RxPermissions
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.defects.domain.DefectDetectorRepository
import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Lists the stations with reportable devices around the user, after asking for the location
 * permission.
 */
class DefectableStationAroundPresenter(val repository: DefectDetectorRepository) :
    Presenter<DefectableStationAroundPresenter.View>() {

    /**
     * Holds the single permission-then-stations subscription; clear() disposes it but leaves the
     * container usable for the next reload.
     */
    private val disposables = CompositeDisposable()
    private lateinit var rxPermissions: RxPermissions

    fun initView(view: View, rxPermissions: RxPermissions) {
        attachView(view)
        this.rxPermissions = rxPermissions
        reload()
    }

    fun reload() {
        // The previous chain is dropped first, so repeated reloads never leave two streams
        // updating the view.
        disposables.clear()
        // Each permission answer switches to a fresh stationsAround stream and disposes the one
        // before it; LATEST keeps only the newest answer under backpressure.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { repository.stationsAround() }
            .subscribe { state ->
                when (state) {
                    is State.Loading -> view?.showLoading(true)
                    is State.Idle -> {
                        // The view?. calls do nothing while no view is attached.
                        view?.showLoading(false)
                        // An Idle state without data still replaces the list, here with an empty
                        // one.
                        view?.showData(state.data.or(emptyList()))
                    }
                    is State.Error -> {
                        view?.showLoading(false)
                        view?.showError(state.error)
                    }
                }
            }
            .addTo(disposables)
    }

    fun showStation(station: Station) {
        repository.selectStation(station)
    }

    override fun destroy() {
        disposables.clear()
        super.destroy()
    }

    interface View : Presenter.View2 {
        fun showData(stations: List<Station>)
        fun showError(throwable: Throwable)
        fun showLoading(loading: Boolean)
    }
}
