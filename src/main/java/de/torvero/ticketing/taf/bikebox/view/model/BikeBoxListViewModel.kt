/*
 * Drives the bike box list. After a location permission request, it subscribes to the repository's
 * places and mirrors them into state. reload repeats the request and triggers a repository reload.
 * Its results reach state only through the subscription started by bind, so bind must run first.
 */
package de.torvero.ticketing.taf.bikebox.view.model

import android.Manifest

import androidx.lifecycle.MutableLiveData

import com.tbruyelle.rxpermissions3.RxPermissions

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.core.ui.TabFragment
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxPlace
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxRepository

import io.reactivex.rxjava3.core.BackpressureStrategy

class BikeBoxListViewModel(
    internal val repository: BikeBoxRepository,
    private val optionRepository: BikeBoxOptionRepository,
    private val basketRepository: BasketRepository
) : RxViewModel() {

    val state = MutableLiveData<State<List<BikeBoxPlace>>>()

    fun bind(fragment: TabFragment) {
        launch {
            RxPermissions(fragment)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap { repository.places() }
                .subscribe { state.value = it }
        }
    }

    fun reload(fragment: TabFragment) {
        launch {
            RxPermissions(fragment)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe {
                    // Each permission emission triggers one reload, whatever the user chose.
                    repository.reload()
                }
        }
    }

    fun select(place: BikeBoxPlace) {
        // Records the place as the booking choice before updating the basket's reorder id.
        optionRepository.select(place)
        basketRepository.setReorderId()
    }
}
