/*
 * Builds FeedbackViewModel from the feedback repository singleton and a UserRepository that
 * saleModule does not register. The viewModel entry in saleModule makes a new instance for each
 * ViewModel owner.
 */
package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.sale.domain.repository.FeedbackRepository
import de.torvero.ticketing.heag.sale.view.model.FeedbackViewModel
import de.torvero.ticketing.kit.user.domain.repository.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedbackViewModelDefinition: Function2<Scope, ParametersHolder, FeedbackViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackViewModel {
        return FeedbackViewModel(scope.get(FeedbackRepository::class,null,null),scope.get(UserRepository::class,null,null))
    }
}
