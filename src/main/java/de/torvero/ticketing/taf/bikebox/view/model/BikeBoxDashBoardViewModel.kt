/*
 * Backs the bike box dashboard by mirroring the logged-in user, the repository's selected place
 * and the location-gated place list into LiveData for the view. The login and selected-place
 * streams start in init. The place list waits for bind, which needs a fragment to request location
 * permission. loadPlace and reload only forward to the repository, and their effect comes back
 * through these subscriptions. Choosing a place writes to both the option and basket repositories.
 */
package de.torvero.ticketing.taf.bikebox.view.model

import android.Manifest

import androidx.lifecycle.MutableLiveData

import com.tbruyelle.rxpermissions3.RxPermissions

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.core.user.domain.model.User
import de.torvero.ticketing.kit.core.ui.TabFragment
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxPlace
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxRepository

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

import solid.optional.Optional

class BikeBoxDashBoardViewModel(
    private val userSessionRepository: UserSessionRepository,
    private val accountProvider: AccountProvider,
    internal val repository: BikeBoxRepository,
    private val optionRepository: BikeBoxOptionRepository,
    private val basketRepository: BasketRepository
) :
    RxViewModel() {

    val places = MutableLiveData<State<List<BikeBoxPlace>>>()
    val loginState = MutableLiveData<Optional<out User>>()
    val place = MutableLiveData<State<BikeBoxPlace>>()

    init {
        launch {
            userSessionRepository.loggedInState()
                .map { it.data.or(false) }
                .flatMap { loggedIn ->
                    if (loggedIn) {
                        accountProvider.user()
                    } else {
                        // Logged-out sessions emit an empty Optional, so observers see no user
                        // instead of the last one.
                        Flowable.just(Optional.empty())
                    }
                }
                .subscribe { loginState.value = it }
        }
        launch {
            repository.selectedPlace().subscribe { place.value = it }
        }
    }

    fun bind(fragment: TabFragment) {
        launch {
            RxPermissions(fragment)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap { repository.places() }
                .subscribe { places.value = it }
        }
    }

    fun loadPlace(id: String?) {
        // A null id does nothing.
        if (id != null) {
            repository.loadPlace(id)
        }
    }

    fun reload() {
        repository.reload()
    }

    fun select(place: BikeBoxPlace) {
        // Records the place as the booking choice before updating the basket's reorder id.
        optionRepository.select(place)
        basketRepository.setReorderId()
    }
}
