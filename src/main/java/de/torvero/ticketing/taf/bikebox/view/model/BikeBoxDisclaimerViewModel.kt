/*
 * Loads the bike box disclaimer text once at construction and exposes its loading state as
 * LiveData. Each emission of the info stream replaces the previous state.
 */
package de.torvero.ticketing.taf.bikebox.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.info.domain.repository.Info
import de.torvero.ticketing.taf.info.domain.repository.InfoRepository

class BikeBoxDisclaimerViewModel(private val repository: InfoRepository) :
    RxViewModel() {

    val state = MutableLiveData<State<String>>()

    init {
        launch {
            repository.info(Info.BikeBoxDisclaimer).subscribe { state.value = it }
        }
    }
}
