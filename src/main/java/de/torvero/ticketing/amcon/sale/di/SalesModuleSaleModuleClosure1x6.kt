/*
 * Builds the SecurePaymentRepository for Koin as a SecurePaymentRepositoryImpl from the Context's
 * Resources, the SaleRepository and the MultiTicketRepository, in that order.
 * MultiTicketRepository is itself made from a SaleRepository binding, so both routes lead to the
 * sale repository. SecurePaymentViewModel consumes this result.
 */
package de.torvero.ticketing.amcon.sale.di

import android.content.Context
import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SecurePaymentRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SecurePaymentRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesModuleSaleModuleClosure1x6 : Function2<Scope, ParametersHolder, SecurePaymentRepository> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): SecurePaymentRepository = SecurePaymentRepositoryImpl((scope.get(Context::class, null, null) as Context).getResources(), scope.get(SaleRepository::class, null, null) as SaleRepository, scope.get(MultiTicketRepository::class, null, null) as MultiTicketRepository)
}
