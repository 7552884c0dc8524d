/*
 * Stores the station the user picks as the chosen destination and as recently used, then has the
 * view open the detail screen. attachView subscribes to selectAction, which forwards each station
 * to both repositories. setStation pushes stations into that relay, and destroy ends the
 * subscription.
 */
package de.belsanex.busguide.routeselection.search.v3.destination

import app.presenter.Presenter
import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.StationRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class DestinationStationPresenter(
    private val destinationRepository: FavoriteDestinationRepository,
    private val stationRepository: StationRepository
) : Presenter<DestinationStationPresenter.View>() {

    interface View : Presenter.View {
        fun selectDetail()
        fun close()
    }

    private val disposables = CompositeDisposable()
    private val selectAction = PublishRelay.create<Station>()

    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    private fun init() {
        selectAction.toFlowable(BackpressureStrategy.LATEST)
            .doOnNext {
                destinationRepository.selectStation(it)
                stationRepository.useStation(it)
            }
            .subscribe()
            .addTo(disposables)
    }

    /**
     * A PublishRelay keeps no value, so a station accepted while nothing is subscribed is lost.
     * selectDetail still runs whenever a view is attached.
     */
    fun setStation(station: Station) {
        selectAction.accept(station)
        view?.selectDetail()
    }

    override fun destroy() {
        // clear rather than dispose leaves the container usable, so the next attachView can add a
        // fresh subscription.
        disposables.clear()
        super.destroy()
    }
}
