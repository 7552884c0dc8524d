/*
 * Loads one legal text through the repository and puts each emitted state into LiveData for the
 * screen to observe.
 */
package de.torvero.ticketing.taf.info.ui

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.info.domain.repository.Info
import de.torvero.ticketing.taf.info.domain.repository.InfoRepository

class InfoViewModel(
    private val repository: InfoRepository
) : RxViewModel() {

    val state = MutableLiveData<State<String>>()

    /**
     * Each call subscribes anew, so every load starts with its own loading state.
     */
    fun load(info: Info) = launch {
        repository.info(info)
            .subscribe { state.value = it }
    }

}
