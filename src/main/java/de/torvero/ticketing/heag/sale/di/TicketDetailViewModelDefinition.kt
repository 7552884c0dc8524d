package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.sale.domain.repository.SupportRepository
import de.torvero.ticketing.heag.sale.view.model.TicketDetailViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketDetailViewModelDefinition: Function2<Scope, ParametersHolder, TicketDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TicketDetailViewModel {
        // The boxed class is the key under which the Boolean definition is registered
        return TicketDetailViewModel(scope.get(java.lang.Boolean::class,null,null),scope.get(SupportRepository::class,null,null))
    }
}
