package de.belsanex.busguide.messageoftheday

import i.b.e0.b.g_2
import q.b.a

interface MessageOfTheDayRepository {

    fun loadIfNeeded()
    /**
     * Emits the current message state, empty when there is none to show.
     */
    fun state(): g_2<a<MessageOfTheDay>>
}
