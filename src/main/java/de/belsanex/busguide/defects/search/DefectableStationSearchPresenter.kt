package de.belsanex.busguide.defects.search

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.defects.domain.DefectDetectorRepository
import de.belsanex.busguide.routeselection.model.Station
import app.presenter.a
import i.b.e0.b.g_2
import i.b.e0.c.b_2
import i.b.e0.c.c_2

class DefectableStationSearchPresenter(val repository: DefectDetectorRepository) : a<DefectableStationSearchPresenter.View>() {

    /**
     * Starts as an empty disposable so destroy() is safe even if bindSearchBar was never called.
     */
    private var disposable: c_2 = b_2.b()

    /**
     * Each text value is mapped to a repository search; results arrive as Loading, Idle or Error
     * states.
     */
    private fun init(onTextChanged: g_2<String>) {
        disposable = onTextChanged
                .U { it -> repository.search(it) }
                .L0 { state ->
                    when (state) {

                        is State.Loading -> view?.showLoading(true)
                        is State.Idle -> {
                            view?.showLoading(false)
                            // An Idle state without data shows an empty list, so the empty view
                            // appears.
                            view?.showData(state.data.g(emptyList()))
                        }
                        is State.Error -> {
                            view?.showLoading(false)
                            // On error the old results are cleared before the error is reported.
                            view?.showData(emptyList())
                            view?.showError(state.error)
                        }
                    }
                }
    }

    /**
     * The view must be attached before the subscription starts, since emitted states are delivered
     * to the view.
     */
    fun bindSearchBar(view: View, onTextChanged: g_2<String>) {
        attachView(view)
        init(onTextChanged)
    }

    override fun destroy() {
        // Disposed before the superclass destroy so no state reaches a detached view.
        disposable.dispose()
        super.destroy()
    }

    fun showStation(station: Station) {
        repository.selectStation(station)
    }

    interface View : a.a_2 {
        fun showData(stations: List<Station>)
        fun showError(throwable: Throwable)
        fun showLoading(loading: Boolean)

    }
}
