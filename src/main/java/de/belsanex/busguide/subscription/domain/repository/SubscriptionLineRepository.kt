package de.belsanex.busguide.subscription.domain.repository

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.subscription.domain.model.SubscriptionLine
import io.reactivex.rxjava3.core.Flowable

/**
 * Repository algorithm description:
 *
 *  1) LOAD
 *
 *        LOAD ->  subscription (start) ---> lines (api) -- combine ---> lineState
 *
 *  2) SELECT
 *
 *   select -> current lines (take(1)) ---> toggle line ---> lineState
 *
 * 3) save:
 *
 *                                                                 selectedSubscription
 *    select -> filter, lines -> selectSubscription(take(1))
 *
 */
interface SubscriptionLineRepository {

    /**
     * Each emitted pair is a line and whether the selected subscription includes it, wrapped in a
     * loading, idle or error state.
     */
    fun lines(): Flowable<State<List<Pair<SubscriptionLine, Boolean>>>>
    fun loadLine()
    /**
     * Toggles the line's inclusion in the current list and writes the resulting selection back to
     * the selected subscription.
     */
    fun selectLine(line: SubscriptionLine)

}
