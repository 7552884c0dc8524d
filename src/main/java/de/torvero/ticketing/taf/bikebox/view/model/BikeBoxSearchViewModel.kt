/*
 * Searches bike box places as the user types and stores the place the user picks. bind hooks the
 * SearchView's text changes inside launch, runs a repository search for each text, and publishes
 * the State-wrapped list in state. select hands the place to the option repository and then calls
 * setReorderId on the basket repository.
 */
package de.torvero.ticketing.taf.bikebox.view.model

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.onTextChanged
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxPlace
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxRepository

class BikeBoxSearchViewModel(
    private val repository: BikeBoxRepository,
    private val optionRepository: BikeBoxOptionRepository,
    private val basketRepository: BasketRepository
) : RxViewModel() {
    /**
     * Holds the latest search State; it gets no values until bind has been called.
     */
    val state = MutableLiveData<State<List<BikeBoxPlace>>>()
    fun bind(searchView: SearchView) {
        launch {
            // Each text change starts a search, and switchMap drops earlier ones, so only results
            // for the latest text reach state.
            searchView.onTextChanged()
                .switchMap { repository.search(it) }
                .subscribe { state.value = it }
        }
    }
    fun select(place: BikeBoxPlace) {
        optionRepository.select(place)
        basketRepository.setReorderId()
    }
}
