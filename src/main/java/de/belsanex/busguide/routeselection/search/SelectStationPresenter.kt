/*
 * Merges the repository's favorites stream and used-stations stream and hands each pair of lists
 * to the attached view on the main thread. The subscription starts in attachView and is disposed
 * in destroy. Deletes and favorite updates go straight to the repository; the view changes only if
 * those streams emit again.
 */
package de.belsanex.busguide.routeselection.search

import de.belsanex.busguide.routeselection.model.Station
import app.presenter.Presenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class SelectStationPresenter(
        private val repository: StationRepository
) : Presenter<SelectStationPresenter.View>() {

    /**
     * Starts as an empty disposable so destroy can dispose even when attachView never ran.
     */
    private var disposable: Disposable = Disposable.empty()

    private fun init() {
        // combineLatest emits only after both sources have emitted once. After that, each emission
        // is paired with the other source's latest list. Debouncing by 20 ms merges bursts, so two
        // emissions 5 ms apart give one update with the last pair.
        val stations = Flowable.combineLatest(
                repository.getMyDestinationStations(),
                repository.getUsedStations()
        ) { favorites, lastUsed ->
            return@combineLatest favorites to lastUsed
        }
                .debounce(20, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        // An error is only printed; the stream then ends and the view gets no further lists.
        // Values that arrive with no view attached are dropped.
        disposable = stations.subscribeBy(onError = {
            it.printStackTrace()
        }, onNext = { (favorites, lastUsed) ->
            view?.showStations(favorites, lastUsed)
        })
    }

    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    fun deleteStation(station: Station) {
        repository.deleteStation(station)
    }

    override fun destroy() {
        disposable.dispose()
        super.destroy()
    }

    fun updateMyDestination(station: Station) {
        repository.insertOrUpdateMyDestination(station)
    }

    interface View : Presenter.View2 {
        fun showStations(favorites: List<Station>, lastUsed: List<Station>)
    }

}
