package de.belsanex.busguide.routeselection.search

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.model.Station

import app.presenter.a

import i.b.e0.b.g_2
import i.b.e0.c.c_2
import i.b.e0.c.b_2

class SearchStationPresenter(private val repository: StationRepository) :
        a<SearchStationPresenter.View>() {
    private var disposable: c_2 = b_2.b()

    /**
     * Each text emission starts a repository search, and every search result is turned into a view
     * state.
     */
    fun bind(onTextChanged: g_2<String>) {
        // The returned subscription is kept so that destroy can stop the search stream.
        disposable = onTextChanged
            .U { repository.search(it)  }
            .L0 {
                // Loading turns the indicator on. Idle and Error both turn it off before they show
                // their result.
                when (it) {
                    is State.Loading -> {
                        view?.showLoading(true)
                    }
                    is State.Idle -> {
                        view?.showLoading(false)
                        it.data.c {
                            view?.showStations(it)
                        }
                    }
                    is State.Error -> {
                        view?.showLoading(false)
                        view?.showError(it.error)
                    }
                }
            }
    }

    override fun destroy() {
        disposable.dispose()
        super.destroy()
    }

    interface View : a.a_2 {
        fun showStations(stations: List<Station>)
        fun showLoading(loading: Boolean)
        fun showError(throwable: Throwable)
    }

    fun insertMyDestination(station: Station) {
        repository.insertOrUpdateMyDestination(station)
    }
}
