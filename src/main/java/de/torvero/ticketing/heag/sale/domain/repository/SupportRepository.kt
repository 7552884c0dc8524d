/*
 * Declares requesting the invoice mail for a given id, reported as a stream of State values.
 */
package de.torvero.ticketing.heag.sale.domain.repository

import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Flowable
import kotlin.Unit

interface SupportRepository {

    fun sendInvoiceMail(
        id: String
    ): Flowable<State<Unit>>
}
