/*
 * Builds a SecurePaymentViewModel for Koin from the Android Resources of the scope's Context and
 * from the SecurePaymentRepository binding.
 */
package de.torvero.ticketing.amcon.sale.di

import android.content.Context
import de.torvero.ticketing.amcon.sale.domain.repository.SecurePaymentRepository
import de.torvero.ticketing.amcon.sale.view.model.SecurePaymentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesModuleSaleModuleClosure1x14 : Function2<Scope, ParametersHolder, SecurePaymentViewModel> {
    /**
     * Only getResources() of the resolved Context is passed on, so the view model receives
     * Resources rather than the Context itself.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): SecurePaymentViewModel = SecurePaymentViewModel((scope.get(Context::class, null, null) as Context).getResources(), scope.get(SecurePaymentRepository::class, null, null) as SecurePaymentRepository)
}
