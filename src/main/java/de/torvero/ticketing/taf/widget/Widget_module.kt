/*
 * Registers the ticket widget's Koin bindings: one shared remote-views factory and a view model,
 * each built from a Context and repositories resolved from the container.
 */
package de.torvero.ticketing.taf.widget

import android.content.Context
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val widgetModule = module {
  single { TicketWidgetRemoteViewsFactory(get<Context>(), get<TicketRepository>()) }
  viewModel { TicketWidgetViewModel(get<OrderTicketRepository>(), get<TicketRepository>()) }
}
