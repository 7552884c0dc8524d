/*
 * Creates a TicketListViewModel for each ViewModel owner and hands it the ticket repository
 * singleton, which itself holds the ticket cache and ShopApi.
 */
package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.sale.domain.repository.TicketRepository
import de.torvero.ticketing.heag.sale.view.model.TicketListViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketListViewModelDefinition: Function2<Scope, ParametersHolder, TicketListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TicketListViewModel {
        return TicketListViewModel(scope.get(TicketRepository::class,null,null))
    }
}
