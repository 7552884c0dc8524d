/*
 * Contract for loading the message of the day and streaming its optional current value.
 */
package de.belsanex.busguide.messageoftheday

import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

interface MessageOfTheDayRepository {

    fun loadIfNeeded()
    fun state(): Flowable<Optional<MessageOfTheDay>>
}
