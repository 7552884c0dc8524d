/*
 * Turns a stream of search texts into repository searches and passes each resulting State to the
 * attached view. bindSearchBar has to run first: it attaches the view and starts the subscription,
 * which destroy later disposes.
 */
package de.belsanex.busguide.defects.search

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.defects.domain.DefectDetectorRepository
import de.belsanex.busguide.routeselection.model.Station
import app.presenter.Presenter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

class DefectableStationSearchPresenter(val repository: DefectDetectorRepository) : Presenter<DefectableStationSearchPresenter.View>() {

    /**
     * Starts as an already-disposed Disposable, so destroy() can dispose it even if bindSearchBar
     * was never called.
     */
    private var disposable: Disposable = Disposable.disposed()

    private fun init(onTextChanged: Flowable<String>) {
        // switchMap cancels the search for the previous text as soon as new text arrives, so when
        // typing "Ha" and then "Hau", a late answer for "Ha" never replaces the results for "Hau".
        disposable = onTextChanged
                .switchMap { it -> repository.search(it) }
                .subscribe { state ->
                    when (state) {

                        is State.Loading -> view?.showLoading(true)
                        is State.Idle -> {
                            view?.showLoading(false)
                            // An Idle state ends loading and shows its data, with emptyList()
                            // passed to or as the alternative.
                            view?.showData(state.data.or(emptyList()))
                        }
                        is State.Error -> {
                            // On error the loading indicator stops and the list is cleared before
                            // the throwable is reported.
                            view?.showLoading(false)
                            view?.showData(emptyList())
                            view?.showError(state.error)
                        }
                    }
                }
    }

    fun bindSearchBar(view: View, onTextChanged: Flowable<String>) {
        attachView(view)
        init(onTextChanged)
    }

    override fun destroy() {
        disposable.dispose()
        super.destroy()
    }

    fun showStation(station: Station) {
        // Selecting a station only records it in the repository; the fragment navigates after this
        // call.
        repository.selectStation(station)
    }

    interface View : Presenter.View2 {
        fun showData(stations: List<Station>)
        fun showError(throwable: Throwable)
        fun showLoading(loading: Boolean)

    }
}
