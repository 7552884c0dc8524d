/*
 * Backs a ticket-sale form by writing user data, picker dates, names, the product and the fare
 * into a sale draft kept in PrepareSaleRepository. The draft is reset on creation, then filled as
 * each bound stream emits. Login state comes from the session repository and only idle states
 * count; when logged in, the user's birthday seeds the draft. Product loads run only while logged
 * in and publish loading, then idle or error, to the product LiveData. prepareSale and reset act
 * on the draft as it stands.
 */
package de.torvero.ticketing.amcon.sale.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.amcon.product.domain.model.Product
import de.torvero.ticketing.amcon.product.domain.repository.ProductRepository
import de.torvero.ticketing.amcon.product.domain.util.maxPurchaseDate
import de.torvero.ticketing.amcon.sale.domain.model.Fare
import de.torvero.ticketing.amcon.sale.domain.repository.PrepareSaleRepository
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.model.User
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository

import io.reactivex.rxjava3.core.Flowable

import solid.optional.Optional

import java.util.Date

class TicketPrepareSaleViewModel(
    private val productRepository: ProductRepository,
    private val prepareSaleRepository: PrepareSaleRepository,
    private val userRepository: UserRepository,
    private val userSessionRepository: UserSessionRepository
) : RxViewModel() {
    val product = MutableLiveData<State<Product>>()
    val user = MutableLiveData<Optional<out User>>()

    init {
        // Runs before any subscription, so every later setter writes into a fresh draft.
        prepareSaleRepository.reset()
        launch {
            checkLoggedInState().flatMap { loggedIn ->
                if (loggedIn) {
                    userRepository.user().map { it.data }
                } else {
                    // Logged out emits an empty Optional, so observers of user see no user rather
                    // than a stale one.
                    Flowable.just(Optional.empty())
                }
            }.subscribe {
                user.value = it
                if (it.isPresent) {
                    val user = it.get()
                    // Both this and bindBirthdayPicker call setBirthday, so whichever emits last
                    // sets the draft's birthday.
                    prepareSaleRepository.setBirthday(user.birthDate())
                }
            }
        }
    }

    /**
     * Filters out non-idle states, so each emission is a settled logged-in flag.
     */
    private fun checkLoggedInState(): Flowable<Boolean> =
        userSessionRepository.loggedInState()
            .filter { it.isIdle }
            .map { it.data.get() }

    fun bindBirthdayPicker(onDateChanged: Flowable<Date>) {
        launch {
            onDateChanged.subscribe {
                prepareSaleRepository.setBirthday(it)
            }
        }
    }

    fun bindDatePicker(onDateChanged: Flowable<Date>) {
        launch {
            onDateChanged.subscribe {
                prepareSaleRepository.setDate(it)
            }
        }
    }

    fun bindFirstName(onTextChanged: Flowable<String>) {
        launch {
            onTextChanged.subscribe {
                prepareSaleRepository.setFirstName(it)
            }
        }
    }

    fun bindLastName(onTextChanged: Flowable<String>) {
        launch {
            onTextChanged.subscribe {
                prepareSaleRepository.setLastName(it)
            }
        }
    }

    fun loadProduct(category: String, title: String) {
        launch {
            // filter { it } means nothing loads while logged out, and each new true flag starts
            // another product request through flatMap.
            checkLoggedInState().filter { it }.flatMap {
                productRepository.product(category, title).doOnNext {
                    prepareSaleRepository.setProduct(it)
                }.map { State.idle(it) }
                    .onErrorReturn { State.error(it) }
                    .startWith(Flowable.just(State.loading()))
            }.subscribe {
                product.value = it
            }
        }
    }

    fun loadProduct(fare: Fare, validDate: Date) {
        launch {
            checkLoggedInState().filter { it }.flatMap {
                // Date and fare are written on every emission, even when no product was found.
                productRepository.product(fare).doOnNext { optional ->
                    optional.ifPresent {
                        prepareSaleRepository.setProduct(it)
                    }
                    prepareSaleRepository.setDate(validDate)
                    prepareSaleRepository.setFare(fare)
                }.map {
                    if (it.isPresent) {
                        // For example, a maxPurchaseDate of 10 May and a validDate of 12 May gives
                        // before true and an error; equal dates give idle.
                        if (it.get().maxPurchaseDate().before(validDate)) {
                            State.error(ProductOutsideOfPresaleRange())
                        } else {
                            State.idle(it.get())
                        }
                    } else {
                        // No product yields an idle State with no value, not an error.
                        State.idle()
                    }
                }.onErrorReturn { State.error(it) }.startWith(Flowable.just(State.loading()))
            }.subscribe {
                product.value = it
            }
        }
    }

    /**
     * Acts on whatever the bindings and loads have written into the draft so far.
     */
    fun prepareSale() {
        prepareSaleRepository.prepareSale()
    }

    fun reset() {
        prepareSaleRepository.reset()
    }
}
