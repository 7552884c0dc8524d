/*
 * Asks ShopApi to send an invoice mail and reports progress as loading, then idle with Unit, or
 * error.
 */
package de.torvero.ticketing.heag.sale.domain.repository

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.sale.domain.model.SendInvoiceMailRequest
import de.torvero.ticketing.heag.sale.domain.webservice.ShopApi
import io.reactivex.rxjava3.core.Flowable
import kotlin.Unit

class SupportRepositoryImpl(
    private val api: ShopApi,
    private val schedulerProvider: SchedulerProvider
) : SupportRepository {

    override fun sendInvoiceMail(id: String): Flowable<State<Unit>> =
        api.sendInvoiceMail(SendInvoiceMailRequest(id.toLong()))
            .toSingleDefault(Unit)
            .toFlowable()
            .map { State.idle(it) }
            .compose(schedulerProvider.applySchedulers())
            .onErrorReturn { State.error(it) }
            .startWith(Flowable.just(State.loading()))
}
