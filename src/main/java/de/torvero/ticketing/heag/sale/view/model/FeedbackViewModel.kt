/*
 * Fills the feedback form's email with the current user's address and sends feedback, passing
 * every send State to a callback from the caller.
 */
package de.torvero.ticketing.heag.sale.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import de.torvero.ticketing.heag.sale.domain.repository.FeedbackRepository
import de.torvero.ticketing.heag.user.domain.model.HeagUser
import de.torvero.ticketing.kit.user.domain.repository.UserRepository

/**
 * Zuständig um Feedback zu senden.
 */
class FeedbackViewModel(
        private val feedbackRepository: FeedbackRepository,
        private val userRepository: UserRepository) : RxViewModel() {

    val email = MutableLiveData<String>()

    init {

        launch {

            // Only idle states that carry user data get through, and the cast means any user that
            // is not a HeagUser throws inside this stream.
            userRepository
                    .user()
                    .filter { it.isIdle && it.data.isPresent }
                    .map { (it.data.get() as HeagUser).email }
                    .subscribe(email::setValue)
        }
    }

    /**
     * The email argument is sent as given; the email LiveData is only a prefill for the caller.
     * Each call subscribes again.
     */
    fun send(ticket: Ticket, email: String, subject: String?, text: String, render: (State<Unit>) -> Unit) {

        launch {

            feedbackRepository
                    .send(ticket, email, subject, text)
                    .subscribe(render)
        }
    }
}
