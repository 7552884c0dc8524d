/*
 * Holds the detail screen's booking choice by mirroring the option repository's current option
 * into LiveData and deriving whether the form is complete. Box, period and term selections are
 * written to the repository. The view sees their effect only when the option stream re-emits. Sale
 * preparation and the login check each run their own subscription.
 */
package de.torvero.ticketing.taf.bikebox.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBox
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxOption
import de.torvero.ticketing.taf.bikebox.domain.model.BookPeriod
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepository

class BikeBoxDetailViewModel(
    private val optionRepository: BikeBoxOptionRepository,
    private val userSessionRepository: UserSessionRepository
) :
    RxViewModel() {

    val option = MutableLiveData<BikeBoxOption>()
    val prepareSale = MutableLiveData<State<Boolean>>()
    val validation = MutableLiveData<Boolean>()

    init {
        launch {
            optionRepository.getOption()
                .subscribe { option ->
                    this.option.value = option
                    // True only when a box and a period are both chosen and the terms are checked.
                    // For example, a box and a period with unchecked terms gives false.
                    validation.value = option.box.isPresent && option.period.isPresent && option.checkedTerm
                }
        }
    }

    fun checkSession(loggedIn: (Boolean) -> Unit) {
        launch {
            userSessionRepository.loggedInState()
                .take(1)
                .map { it.data.or(false) }.subscribe { loggedIn(it) }
        }
    }

    fun checkTerm(checked: Boolean) {
        optionRepository.checkTerm(checked)
    }

    fun prepareSale() {
        launch {
            optionRepository.prepareSale().subscribe { prepareSale.value = it }
        }
    }

    fun selectBox(box: BikeBox) {
        optionRepository.select(box)
    }

    fun selectPeriod(period: BookPeriod) {
        optionRepository.select(period)
    }
}
